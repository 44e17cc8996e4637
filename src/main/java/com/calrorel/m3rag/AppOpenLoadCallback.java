/*
 * Receives the result of an app-open ad load and writes it into the AppOpenAdManager given at
 * construction. Both outcomes clear the manager's isLoadingAd flag. Only a successful load stores
 * the ad and stamps loadTime.
 */
package com.calrorel.m3rag;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = loadedAd;
        appOpenAdManager.isLoadingAd = false;
        // loadTime is stored in milliseconds since the epoch, taken at the moment the ad arrives.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }
}
