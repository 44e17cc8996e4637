// Plain stand-in for an internal class of the Google Play services app set SDK (not served here).
package com.google.android.gms.internal.appset;

/** An app set id client; b is the fallback source it asks when the first one fails. */
public class h_2 {

    public final Source b;

    public h_2(Source b) {
        this.b = b;
    }

    /** Gives the app set id task. */
    public interface Source {

        async.TaskHandle a();
    }
}
