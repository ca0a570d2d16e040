/*
 * A launch screen that at once opens TourActivity and finishes itself, so pressing back from the
 * tour does not return here.
 */
package com.app.nexdo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nexdo.activity.TourActivity;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, TourActivity.class));
        finish();
    }
}
