/*
 * An Application subclass that, at process start, registers the notification channel and restores
 * the saved night-mode choice from default shared preferences. It applies that choice app-wide
 * through AppCompatDelegate. setNightMode updates the field, saves the choice under NIGHT_MODE and
 * applies it at once, so the stored value and the active theme stay in step. isNightMode reads the
 * same field that onCreate loads.
 */
package com.app.nexdo;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

public class InitApplication extends Application {
    private static InitApplication instance;
    private boolean nightMode = false;

    public static InitApplication getInstance() {
        if (instance == null) {
            instance = new InitApplication();
        }
        return instance;
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so below that this method does nothing.
        // The id channel1 must match the one the notes adapter passes to its notification builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Channel 1";
            String description = "This is Channel 1";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("channel1", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void setNightMode(boolean isChecked) {
        nightMode = isChecked;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("NIGHT_MODE", isChecked);
        // apply writes in the background, so this call returns before the value reaches disk.
        editor.apply();
        applyNightMode(isChecked);
    }

    private static void applyNightMode(boolean night) {
        AppCompatDelegate.setDefaultNightMode(night
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public boolean isNightMode() {
        return nightMode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        instance = this;
        //load stored theme
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        nightMode = sharedPreferences.getBoolean("NIGHT_MODE", false);
        applyNightMode(nightMode);
    }
}
