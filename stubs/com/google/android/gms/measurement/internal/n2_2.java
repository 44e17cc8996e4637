// Plain stand-in for an internal class of the Google Analytics for Firebase SDK (not served here).
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The measurement log; p is its warning channel. */
public class n2_2 {

    public final Channel p = new Channel(Log.WARN);

    public static class Channel {

        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void a(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void b(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
