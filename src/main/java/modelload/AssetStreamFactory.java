/*
 * The manager is passed with the path, so one factory can serve several managers.
 */
package modelload;

import android.content.res.AssetManager;

import fetch.DataFetcher;

/** Makes a fetcher for an asset path. */
public interface AssetStreamFactory {

    DataFetcher buildFetcher(AssetManager assetManager, String path);
}
