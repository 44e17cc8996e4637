// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.measurement.j4;

/** A query-info request: keeps what it is given; generates nothing. */
public class wm {

    public final Context context;
    public final AdFormat adFormat;
    public final Object requestData;
    public final Object extra;
    public final int flags;
    public j4 callback;

    public wm(Context context, AdFormat adFormat, Object requestData, Object extra, int flags) {
        this.context = context;
        this.adFormat = adFormat;
        this.requestData = requestData;
        this.extra = extra;
        this.flags = flags;
    }

    public void Q(j4 callback) {
        this.callback = callback;
    }
}
