// Plain stand-in for an internal class of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads.internal.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Overlay state; keeps every event it is asked to send. */
public class j_2 {

    public String a;
    public String b;
    public boolean c;
    public final List<String> calls = new ArrayList<>();

    public void d(String event, Map params) {
        calls.add(event + params);
    }
}
