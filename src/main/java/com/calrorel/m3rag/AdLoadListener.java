package com.calrorel.m3rag;

import android.util.Log;

/**
 * Routes ad-load results into one of two MainActivity slots. Mode 0 uses helpInterstitialAd and
 * every other mode uses enterInterstitialAd, the same split RewardedAdRunnable uses when showing.
 */
public final class AdLoadListener extends a3.a {
    public final int mode;
    public final MainActivity activity;

    public AdLoadListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    public final void storeAd(h3.a ad) {
        switch (mode) {
            default:
                activity.enterInterstitialAd = ad;
                Log.i("MainActivity", "onAdLoaded");
                break;
            case 0:
                activity.helpInterstitialAd = ad;
                Log.i("MainActivity", "onAdLoaded");
                break;
        }
    }

    @Override
    public final void G(y2.j_2 error) {
        switch (mode) {
            default:
                Log.i("MainActivity", error.b);
                activity.enterInterstitialAd = null;
                break;
            case 0:
                Log.i("MainActivity", error.b);
                activity.helpInterstitialAd = null;
                break;
        }
    }

    @Override
    public final void H(Object ad) {
        switch (mode) {
            default:
                storeAd((h3.a) ad);
                break;
            case 0:
                storeAd((h3.a) ad);
                break;
        }
    }
}
