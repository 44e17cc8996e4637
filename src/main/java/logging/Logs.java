/*
 * Sends debug and error messages to logcat, both under the InAppMessage tag.
 */
package logging;

import android.util.Log;

public final class Logs {
    public static void debug(String message) {
        Log.d("InAppMessage", message);
    }

    public static void error(String message) {
        Log.e("InAppMessage", message);
    }
}
