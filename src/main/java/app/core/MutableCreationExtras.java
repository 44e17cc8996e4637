package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extras that start out as a copy of the entries of the given extras.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * @param initialExtras object to copy initial values from
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");

        // The entries are copied once, here, and the values are the same objects as in
        // initialExtras.
        this.map.putAll(initialExtras.map);
    }
}
