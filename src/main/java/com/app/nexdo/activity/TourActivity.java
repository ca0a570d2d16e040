/*
 * Shows the introduction screen; its start button opens MainActivity and finishes this activity,
 * so Back from the notes list does not return to the tour.
 */
package com.app.nexdo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nexdo.R;

public class TourActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour);
        findViewById(R.id.tour_start).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
