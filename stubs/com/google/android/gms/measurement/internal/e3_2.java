// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

/** The measurement worker: one background thread. */
public class e3_2 {

    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread worker = new Thread(runnable, "Measurement Worker");
            worker.setDaemon(true);
            thread = worker;
            return worker;
        }
    });

    /** Whether the calling thread is the worker. */
    public boolean A() {
        return Thread.currentThread() == thread;
    }

    /** Runs task on the worker and waits on reference, which the task notifies, for up to timeoutMillis. */
    public void u(AtomicReference reference, long timeoutMillis, String taskName, Runnable task) {
        synchronized (reference) {
            executor.execute(task);
            try {
                reference.wait(timeoutMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
