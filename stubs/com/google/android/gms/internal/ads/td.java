// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Flag keys, and the context the flags were set up with. */
public class td {

    public static final te x9 = new te(Boolean.FALSE);
    public static final te H9 = new te(Boolean.FALSE);

    public static Context context;

    public static void a(Context context) {
        td.context = context.getApplicationContext();
    }
}
