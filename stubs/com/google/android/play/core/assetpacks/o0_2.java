// Plain stand-in for an internal class of Google Play Core asset packs (not served here).
package com.google.android.play.core.assetpacks;

import provide.ValueProvider;

/** A provider with no dependencies: n hands out itself. */
public class o0_2 implements ValueProvider {

    public static final ValueProvider n = new o0_2();

    @Override
    public Object get() {
        return this;
    }
}
