/*
 * Tracks one app-open ad through loading, holding and showing with two flags and the ad field.
 * loadAd starts a request only when nothing is loading or held, and AppOpenLoadCallback receives
 * the result. showAd returns while an ad is on screen, or installs AppOpenAdCallback and shows the
 * held ad.
 */
package com.calrorel.m3rag;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads one app-open ad at a time and shows it when asked; with no ad loaded the caller continues
 * at once.
 */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public void loadAd(Context context) {
        // One request at a time, and none while an ad is held
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, context.getString(R.string.admob_app_open), new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
    }

    public void showAd(Activity activity, DismissCallback callback) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            // With no ad held, the caller is released before the new load starts, so it never
            // waits on a network result.
            callback.onDismiss();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(activity, this, callback));
        // Set before show, so a second showAd during the ad returns at once.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
