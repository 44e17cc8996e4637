/*
 * Compares the current thread with the main Looper's thread by identity.
 */
package util;

import android.os.Looper;

public final class ThreadUtil {

    /** True when called on the main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
