/*
 * MultiAdapter kind 12 implements it and returns a UriFetcher that keeps the Uri it was given.
 */
package model;

import android.net.Uri;

import fetch.DataFetcher;

/** Makes a fetcher for a local Uri. */
public interface UriFetcherFactory {

    DataFetcher createFetcher(Uri uri);
}
