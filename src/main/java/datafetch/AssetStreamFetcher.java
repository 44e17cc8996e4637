/*
 * Stores the asset manager, the path and the kind but opens nothing itself; MultiAdapter's
 * buildFetcher hands these out.
 */
package datafetch;

import android.content.res.AssetManager;

import fetch.DataFetcher;

/** Fetches an asset by its path: kind 0 as a stream. */
public final class AssetStreamFetcher implements DataFetcher {

    public final AssetManager assetManager;
    public final String path;
    /**
     * Nothing here checks the value, so any int is stored as given.
     */
    public final int kind;

    public AssetStreamFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
