// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

/** An overlay event: its code and its text. */
public class ct0 {

    public final int a;
    public final String b;

    public ct0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
