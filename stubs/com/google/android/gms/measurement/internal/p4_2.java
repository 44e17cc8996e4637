// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

/** A screen: its name and its class. */
public class p4_2 {

    public final String a;
    public final String b;

    public p4_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
