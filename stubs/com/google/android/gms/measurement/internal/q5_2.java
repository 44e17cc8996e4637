// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Measurement utilities. */
public class q5_2 {

    private final AtomicLong lastEventId = new AtomicLong();

    /** A copy of the conditional user properties. */
    public static ArrayList<Object> j0(List<?> properties) {
        return new ArrayList<Object>(properties);
    }

    /** A new event id, one more than the last. */
    public long z0() {
        return lastEventId.incrementAndGet();
    }
}
