/*
 * Writes debug messages to logcat under the InAppMessageTrace tag.
 */
package diagnostics;

import android.util.Log;

public final class Trace {
    public static void debug(String message) {
        Log.d("InAppMessageTrace", message);
    }
}
