package com.calrorel.m3rag;

import android.util.Log;


/**
 * Runs a moment after an appearance dialog opens: shows the interstitial that the dialogs object
 * holds if one has loaded, and otherwise only logs.
 */
public final class InterstitialRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public InterstitialRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        AppearanceDialogs dialogs = (AppearanceDialogs) first;
        if (dialogs.interstitialAd != null) {
            dialogs.interstitialAd.show((Show_Text_Activity) second);
        } else {
            Log.d("FadeMove", "The interstitial ad wasn't ready yet.");
        }
    }
}
