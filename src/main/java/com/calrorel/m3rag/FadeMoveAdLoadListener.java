/*
 * Stores the result of an interstitial ad load in AutoScroll's static interstitialAd field: the
 * loaded ad on success, or null after logging the error message, so a failed load clears any
 * earlier ad.
 */
package com.calrorel.m3rag;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class FadeMoveAdLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("FadeMove", error.getMessage());
        AutoScroll.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AutoScroll.interstitialAd = ad;
        Log.i("FadeMove", "onAdLoaded");
    }
}
