/*
 * Splash countdown that does nothing on each tick and acts only when it finishes. If the
 * application is not a GlobalVar, it starts home_main directly. Otherwise it passes the activity
 * and a TypedHolder to the app's adManager.showAd.
 */
package com.calrorel.m3rag;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;

import library.version.TypedHolder;

public final class SplashTimer extends CountDownTimer {

        public final Splash_Activity activity;

        public SplashTimer(Splash_Activity activity, long millisInFuture) {
            // Ticks every 1000 ms; with onTick empty, only the total duration matters.
            super(millisInFuture, 1000L);
            this.activity = activity;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            Application application = activity.getApplication();
            if (!(application instanceof GlobalVar)) {
                Intent intent = new Intent(activity, home_main.class);
                activity.startActivity(intent);
                // Returning here keeps the ad-manager path below from also running.
                return;
            }
            // Let the app's ad manager continue from the splash screen
            GlobalVar globalVar = (GlobalVar) application;
            TypedHolder typedHolder = new TypedHolder(this, 14);
            globalVar.adManager.showAd(activity, typedHolder);
        }
    }
