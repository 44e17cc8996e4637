/*
 * Shows one of MainActivity's two interstitial ads when run: index 0 takes helpInterstitialAd and
 * any other index takes enterInterstitialAd, the slots that AdLoadListener fills in the same
 * modes. When the slot is still null, such as before a load finishes or after one fails, it only
 * logs that the ad is not ready.
 */
package com.calrorel.m3rag;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class RewardedAdRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public RewardedAdRunnable(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (index) {
            default:
                InterstitialAd rewardedAd = activity.enterInterstitialAd;
                if (rewardedAd != null) {
                    rewardedAd.show(activity);
                } else {
                    Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
                }
                break;
            case 0:
                rewardedAd = activity.helpInterstitialAd;
                if (rewardedAd != null) {
                    rewardedAd.show(activity);
                } else {
                    Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
                }
        }
    }
}
