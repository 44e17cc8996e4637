// Plain stand-in for the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Never fills: a load delivers no native ad. */
public class AdLoader {

    private AdLoader() {
    }

    /**
     * Does nothing in this stub, so no native ad listener is ever called, unlike the SDK's
     * AdLoader, which requests an ad and reports the result.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
