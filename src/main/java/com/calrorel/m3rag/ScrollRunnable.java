/*
 * Runnable for Show_Text_Activity. Kind 0 scrolls the shared webView vertically by scrollSpeed and
 * reposts itself every 50 ms. Any other kind shows AutoScroll's interstitial ad if one is set, and
 * otherwise only logs.
 */
package com.calrorel.m3rag;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ScrollRunnable implements Runnable {

    public final int kind;
    public final Show_Text_Activity activity;

    public ScrollRunnable(Show_Text_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Show_Text_Activity.webView.scrollBy(0, activity.scrollSpeed);
                // Reposting keeps it running until something removes it from AutoScroll.handler,
                // as DropdownTouchListener does on a touch down.
                AutoScroll.handler.postDelayed(this, 50L);
                break;
            default:
                InterstitialAd rewardedAd = AutoScroll.interstitialAd;
                if (rewardedAd != null) {
                    rewardedAd.show(activity);
                    break;
                } else {
                    Log.d("FadeMove", "The rewarded ad wasn't ready yet.");
                    break;
                }
        }
    }
}
