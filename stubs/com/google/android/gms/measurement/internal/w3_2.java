// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import java.util.function.Function;

public class w3_2 {

    /** An item's name: its text form. */
    public static final Function<Object, String> a = String::valueOf;
}
