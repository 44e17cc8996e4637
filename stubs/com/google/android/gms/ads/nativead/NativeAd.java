// Plain stand-in for the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    /**
     * Only destroy is declared in this stub, unlike the SDK's NativeAd, which also exposes the
     * ad's assets, such as getHeadline and getBody.
     */
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
