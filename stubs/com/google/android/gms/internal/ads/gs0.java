// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

/** Receives latency reports. */
public interface gs0 {

    void f(int i, long j);

    void s(String message, int i, long j);
}
