/*
 * Reads dialogs.interstitialAd when run executes rather than when the runnable is posted, so an ad
 * that finished loading during the delay is still shown. The ad appears over the given activity,
 * and kind plays no part.
 */
package com.calrorel.m3rag;

import android.util.Log;

/**
 * Runs a moment after an appearance dialog opens: shows the interstitial that the dialogs object
 * holds if one has loaded, and otherwise only logs.
 */
public final class InterstitialRunnable implements Runnable {
    public final AppearanceDialogs dialogs;
    public final int kind;
    public final Show_Text_Activity activity;

    public InterstitialRunnable(AppearanceDialogs dialogs, int kind, Show_Text_Activity activity) {
        this.dialogs = dialogs;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (dialogs.interstitialAd != null) {
            dialogs.interstitialAd.show(activity);
        } else {
            Log.d("FadeMove", "The interstitial ad wasn't ready yet.");
        }
    }
}
