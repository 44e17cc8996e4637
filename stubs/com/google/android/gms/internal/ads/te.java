// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

/** A flag holding the value it is given; the stand-in's flags are off. */
public class te {

    public static final te j = new te(Boolean.FALSE);

    private final Object value;

    public te(Object value) {
        this.value = value;
    }

    public Object j() {
        return value;
    }
}
