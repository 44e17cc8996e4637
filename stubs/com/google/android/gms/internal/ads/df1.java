// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.measurement.internal.x3_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs on the measurement worker: puts the manager's user properties for the origin and name into
 * the reference and wakes the caller waiting on it.
 */
public class df1 implements Runnable {

    public final x3_2 manager;
    public final AtomicReference reference;
    public final String origin;
    public final String name;
    public final boolean includeInternal;

    public df1(x3_2 manager, AtomicReference reference, String origin, String name, boolean includeInternal) {
        this.manager = manager;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                reference.set(manager.getUserProperties(origin, name, includeInternal));
            } finally {
                reference.notify();
            }
        }
    }
}
