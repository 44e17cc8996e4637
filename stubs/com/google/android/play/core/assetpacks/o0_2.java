// Plain stand-in for an internal class of Google Play Core asset packs (not served here).
package com.google.android.play.core.assetpacks;

/** n waits on provide.ValueProvider (main code): typed Object until then. */
public class o0_2 {

    public static final Object n = new o0_2();
}
