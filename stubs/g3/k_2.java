// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package g3;

import android.content.Context;

/** Holds the context a dialog was shown in. */
public class k_2 {

    public final Context c;

    public k_2(Context c) {
        this.c = c;
    }
}
