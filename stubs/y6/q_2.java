// Plain stand-in for Google Play services PlatformVersion (not served here).
package y6;

import android.os.Build;

public class q_2 {

    /** Whether the platform is API 26 or later. */
    public static boolean s() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
