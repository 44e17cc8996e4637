/*
 * Holds only its factory; the tests expect MultiAdapter kind 12's build to pass itself as that
 * factory.
 */
package model;

/** Loads local Uris with the fetchers its factory makes. */
public final class UriLoader implements ModelLoader {

    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
