/*
 * Keeps the AssetManager and the factory that turns a path into a fetcher; the tests expect
 * MultiAdapter kind 16's build to pass itself as the factory.
 */
package modelload;

import android.content.res.AssetManager;

import model.ModelLoader;

/** Loads asset Uris with the fetchers its factory makes. */
public final class AssetLoader implements ModelLoader {

    public final AssetManager assetManager;
    public final AssetStreamFactory factory;

    public AssetLoader(AssetManager assetManager, AssetStreamFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
