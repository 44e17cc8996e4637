package com.calrorel.m3rag;

import android.util.Log;

import com.google.android.gms.internal.ads.la_2;

import java.util.Date;

/**
 * Receives the outcome of an app-open ad load and updates the manager's fields.
 */
public final class AppOpenLoadCallback extends a3.a {
    public final AppOpenAdManager manager;

    @Override
    public final void G(y2.j_2 error) {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing the flag lets the next load begin. appOpenAd keeps its previous value.
        appOpenAdManager.isLoadingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.b);
    }

    @Override
    public final void H(Object obj) {
        la_2 loadedAd = (la_2) obj;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = loadedAd;
        appOpenAdManager.isLoadingAd = false;
        // Wall-clock milliseconds since the epoch at the moment the ad arrived.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }
}
