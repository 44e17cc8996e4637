package com.calrorel.m3rag;

import android.util.Log;

/**
 * Same store-on-load, clear-on-error pattern as AdLoadListener, but for the single static
 * AutoScroll.interstitialAd.
 */
public final class FadeMoveAdLoadListener extends a3.a {
    @Override
    public final void G(y2.j_2 error) {
        Log.i("FadeMove", error.b);
        AutoScroll.interstitialAd = null;
    }

    @Override
    public final void H(Object ad) {
        AutoScroll.interstitialAd = (h3.a) ad;
        Log.i("FadeMove", "onAdLoaded");
    }
}
