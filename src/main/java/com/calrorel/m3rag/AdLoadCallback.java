/*
 * Receives the result of an interstitial ad load and writes the ad into a field on the screen that
 * kind selects, or writes null there when loading fails. Kinds 0 to 5 each name one screen class,
 * and any other value means home_main. Kind 2 writes a static field on MainActivity and never
 * reads target. For every other kind, target must be an instance of the class that kind expects,
 * or the cast throws ClassCastException when the SDK calls back.
 */
package com.calrorel.m3rag;

import android.util.Log;

import com.calrorel.m3rag.Search.SearchActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    // Selects which screen receives the loaded ad
    public final int kind;
    /**
     * The screen instance that receives the ad, cast according to kind; not read when kind is 2.
     */
    public final Object target;

    public AdLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded(InterstitialAd load) {
        // Every branch, the default included, calls storeAd, so the choice of screen is made only
        // inside storeAd.
        switch (kind) {
            case 0:
                storeAd(load);
                break;
            case 1:
                storeAd(load);
                break;
            case 2:
                storeAd(load);
                break;
            case 3:
                storeAd(load);
                break;
            case 4:
                storeAd(load);
                break;
            case 5:
                storeAd(load);
                break;
            default:
                storeAd(load);
                break;
        }
    }

    public void storeAd(InterstitialAd ad) {
        switch (kind) {
            case 0:
                ((About) target).interstitialAd = ad;
                break;
            case 1:
                ((Calendar_Activity) target).interstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 2:
                // Static field shared by all MainActivity instances, so one loaded ad serves all
                // of them.
                MainActivity.sharedInterstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 3:
                ((SearchActivity) target).searchState = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 4:
                ((calcut_age) target).interstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 5:
                ((AppearanceDialogs) target).interstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            // Any kind outside 0 to 5 falls here, e.g. kind 9 casts target to home_main.
            default:
                ((home_main) target).interstitialAd = ad;
                Log.i("MainActivity", "onAdLoaded");
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field to null on failure means the screen sees no ad; kind 0 clears it
        // without logging the error message.
        switch (kind) {
            case 0:
                ((About) target).interstitialAd = null;
                break;
            case 1:
                Log.i("FadeMove", loadAdError.getMessage());
                ((Calendar_Activity) target).interstitialAd = null;
                break;
            case 2:
                Log.i("FadeMove", loadAdError.getMessage());
                MainActivity.sharedInterstitialAd = null;
                break;
            case 3:
                Log.i("FadeMove", loadAdError.getMessage());
                ((SearchActivity) target).searchState = null;
                break;
            case 4:
                Log.i("FadeMove", loadAdError.getMessage());
                ((calcut_age) target).interstitialAd = null;
                break;
            case 5:
                Log.i("FadeMove", loadAdError.getMessage());
                ((AppearanceDialogs) target).interstitialAd = null;
                break;
            default:
                Log.i("MainActivity", loadAdError.getMessage());
                ((home_main) target).interstitialAd = null;
                break;
        }
    }
}
