/*
 * Receives the result of an interstitial ad load and records it on MainActivity, with the
 * constructor's mode choosing the slot: mode 0 fills helpInterstitialAd and any other value fills
 * enterInterstitialAd. A successful load goes through storeAd into that slot, while a failure logs
 * the error message and sets the same slot to null. RewardedAdRunnable reads these same slots in
 * the same modes, so a null slot there means nothing is shown.
 */
package com.calrorel.m3rag;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final int mode;
    public final MainActivity activity;

    public AdLoadListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    public final void storeAd(InterstitialAd ad) {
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

    /**
     * Setting the slot to null on failure also drops any ad left there by an earlier load, so a
     * stale ad cannot be shown after a failed reload.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            default:
                Log.i("MainActivity", error.getMessage());
                activity.enterInterstitialAd = null;
                break;
            case 0:
                Log.i("MainActivity", error.getMessage());
                activity.helpInterstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (mode) {
            default:
                storeAd(ad);
                break;
            case 0:
                storeAd(ad);
                break;
        }
    }
}
