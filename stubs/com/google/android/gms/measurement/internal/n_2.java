// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

/** Ad unit exposure: keeps when each ad unit's exposure began. */
public class n_2 {

    public final Map<String, Long> begun = new HashMap<>();

    public synchronized void B(long elapsedRealtime, String adUnitId) {
        begun.put(adUnitId, elapsedRealtime);
    }

    public synchronized void y(long elapsedRealtime, String adUnitId) {
        begun.remove(adUnitId);
    }
}
