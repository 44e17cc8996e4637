/*
 * On creation, inflates the splash layout and then starts a SplashTimer built with this activity
 * and a 2000L duration, keeping the timer in countDownTimer.
 */
package com.calrorel.m3rag;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: shows the splash layout while SplashTimer runs, then the app-open ad manager
 * leads on to home_main.
 */
public class Splash_Activity extends AppCompatActivity {
    public static int state;
    public boolean navigatedHome;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        countDownTimer = new SplashTimer(this, 2000L);
        // Started only after setContentView, so the layout is already on screen when counting
        // begins.
        countDownTimer.start();
    }
}
