// Plain stand-in for Google Play services InstantApps (not served here).
package u3;

import android.content.Context;
import android.os.Build;

public class a {

    /** Whether this app runs as an instant app. */
    public static boolean m(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
