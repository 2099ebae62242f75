/*
 * Shows a fading logo briefly, then opens MainActivity, first posting a reminder notification if
 * one has never been shown. onCreate applies the theme, cancels any notification with
 * NotificationHelper's id and starts the fade. Each onResume schedules navigateToMain 1500 ms
 * later. The isLeaving flag is set by back, pause, stop and destroy and cleared on restart and
 * resume; together with isFinishing it decides whether a scheduled run still navigates.
 */
package com.dalratra.whoisconnected.views.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalratra.whoisconnected.R;

import app.binding.LogoTextBinding;

import managers.Navigator;
import helpers.NotificationHelper;
import helpers.Preferences;

import helpers.ThemeHelper;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by back, pause, stop and destroy, so a delayed navigation that fires after the user has
     * left does nothing. Cleared in onRestart and onResume.
     */
    private boolean isLeaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before the layout is set so the inflated views use the selected theme.
        ThemeHelper.applyTheme(this);

        LogoTextBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, so the cancel is guarded; this clears the reminder
        // notification if it is still showing.
        if (notificationManager != null) notificationManager.cancel(NotificationHelper.NOTIFICATION_ID);

        // Fades the logo from 40% to full opacity over 1500 ms, the same delay navigateToMain
        // waits in onResume, so the fade ends as navigation fires.
        AlphaAnimation alpha = new AlphaAnimation(0.4f, 1.0f);
        alpha.setDuration(1500);
        alpha.setInterpolator(new LinearInterpolator());
        binding.logo.startAnimation(alpha);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLeaving = false;
        // A new delayed run is posted on every resume. If the user pauses and returns within 1500
        // ms, two runs can be pending: the first navigates and the second is stopped by the
        // isFinishing check.
        new Handler().postDelayed(this::navigateToMain, 1500);
    }

    private void navigateToMain() {
        // A splash that already opened MainActivity is finishing, so a second pending run does
        // nothing.
        if (!isLeaving && !isFinishing()) {
            showReminderIfNeeded();
            Navigator.getInstance().open(SplashActivity.this, MainActivity.class, true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isLeaving = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isLeaving = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLeaving = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isLeaving = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLeaving = true;
    }

    private void showReminderIfNeeded() {
        // Create reminder notification and preference to prevent duplicates
        if (!Preferences.getInstance().contains(getString(R.string.reminder))) {
            NotificationHelper.getInstance().show(this);
            // Written right after showing, so the next splash skips the reminder.
            Preferences.getInstance().putBoolean(getString(R.string.reminder), true);
        }
    }
}
