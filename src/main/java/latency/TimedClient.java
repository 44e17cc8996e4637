/*
 * Each instance owns one LatencyReporter, created with it, which writes results to logcat under
 * the TimedClient tag.
 */
package latency;

import android.util.Log;

/** A client whose calls are timed; latencyReporter receives the elapsed times. */
public final class TimedClient {

    public final LatencyReporter latencyReporter = new LatencyReporter();

    /** Logs the elapsed time of each call by its code. */
    public static final class LatencyReporter {

        public void reportLatency(int code, long millis) {
            Log.d("TimedClient", code + " took " + millis + " ms");
        }

        /**
         * Only the code, the time and the message reach the log; request and response are accepted
         * but not written.
         */
        public void reportFailure(int code, long millis, Object request, Object response, String message) {
            Log.d("TimedClient", code + " failed after " + millis + " ms: " + message);
        }
    }
}
