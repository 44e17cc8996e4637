/*
 * The reference is also the monitor: a waiting caller must synchronize on it too, and notify sits
 * in finally so the waiter is woken even when the lookup throws.
 */
package tasks;

import com.google.android.gms.measurement.internal.x3_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs on the measurement worker: puts the manager's conditional user properties for the package
 * and origin into the reference and wakes the caller waiting on it.
 */
public final class ConditionalUserPropertiesTask implements Runnable {

    public final x3_2 manager;
    public final AtomicReference reference;
    public final String packageName;
    public final String origin;

    public ConditionalUserPropertiesTask(x3_2 manager, AtomicReference reference, String packageName, String origin) {
        this.manager = manager;
        this.reference = reference;
        this.packageName = packageName;
        this.origin = origin;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                reference.set(manager.getConditionalUserProperties(packageName, origin));
            } finally {
                // notify wakes a single waiter; after a throw nothing was set, so the reference
                // keeps its earlier value.
                reference.notify();
            }
        }
    }
}
