// Plain stand-in for the Google Mobile Ads SDK (not served here).
package com.google.ads.mediation.admob;

/**
 * Has no members in this stub, unlike the SDK's AdMobAdapter, which is a working mediation
 * adapter.
 */
public final class AdMobAdapter {
}
