// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The measurement manager: keeps the events, conditional user properties and user properties it is given. */
public class x3_2 {

    public final k3_2 c;
    public final AtomicReference<String> s = new AtomicReference<>();
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();
    public final List<zznc> userProperties = new ArrayList<>();

    public x3_2(k3_2 c) {
        this.c = c;
    }

    public e3_2 k() {
        return c.w;
    }

    public n2_2 h() {
        return c.logger;
    }

    /** Keeps a conditional user property, stamped with its creation time. */
    public synchronized void C(Bundle property, long creationTimestamp) {
        Bundle kept = property == null ? new Bundle() : new Bundle(property);
        kept.putLong("creation_timestamp", creationTimestamp);
        conditionalUserProperties.add(kept);
    }

    public void L(String origin, String name, Bundle params) {
        M(origin, name, params, false, true, System.currentTimeMillis());
    }

    public synchronized void M(String origin, String name, Bundle params, boolean z, boolean z2, long timestamp) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        event.putLong("timestamp", timestamp);
        events.add(event);
    }

    public synchronized List<Bundle> getConditionalUserProperties(String packageName, String origin) {
        return new ArrayList<>(conditionalUserProperties);
    }

    public synchronized List<zznc> getUserProperties(String origin, String name, boolean includeInternal) {
        return new ArrayList<>(userProperties);
    }
}
