// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

/** Screen tracking: e is the current screen, null until one is set. */
public class o4_2 {

    public volatile p4_2 e;
}
