/*
 * teardown defaults to doing nothing, so implementers override it only when they have something to
 * release.
 */
package model;

/** Builds a loader, given the registry of the other loaders. */
public interface LoaderFactory {

    ModelLoader build(LoaderRegistry registry);

    default void teardown() {
    }
}
