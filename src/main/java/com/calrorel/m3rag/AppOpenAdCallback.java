/*
 * Reacts to an app-open ad's full-screen events for one activity. A dismissal and a failure to
 * show end the same way: the manager's appOpenAd and isShowingAd fields are reset, the caller is
 * told through DismissCallback, and the manager is asked to load the next ad with the same
 * activity.
 */
package com.calrorel.m3rag;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenAdManager adManager;
    public final DismissCallback callback;
    public final Activity activity;

    public AppOpenAdCallback(Activity activity, AppOpenAdManager adManager, DismissCallback callback) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The fields are reset before onDismiss and loadAd run, so the ad state is already cleared
        // when they execute.
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onDismiss();
        adManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
        callback.onDismiss();
        adManager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
