/*
 * Runs a deferred step for home_main: action 0 ends the process, while action 1 and every other
 * value show the activity's interstitial ad when one is present and otherwise only log.
 */
package com.calrorel.m3rag;

import android.util.Log;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final home_main activity;


    public DelayedActionRunnable(home_main activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0: {
                System.exit(0);
                break;
            }

            case 1: {
                // When no ad has been stored yet, the step is skipped and not retried.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
                }
                break;
            }

            default: {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
                }
                break;
            }
        }
    }
}
