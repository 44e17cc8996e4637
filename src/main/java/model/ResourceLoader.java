/*
 * Holds the Resources used to resolve ids and the ModelLoader that does the Uri loading; both are
 * final.
 */
package model;

import android.content.res.Resources;

/** Loads resource ids through the Uri loader it is given. */
public final class ResourceLoader implements ModelLoader {

    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
