// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import java.util.Comparator;

public class z3_2 {

    /** Names in their natural order. */
    public static final Comparator<String> c = Comparator.naturalOrder();
}
