/*
 * Holds one object, the pipeline, in a final field; CacheModuleFactory with id 1 builds it.
 */
package core;

/**
 * The component's cache, kept over the pipeline it stores through.
 */
public final class CacheStore {

    public final Object pipeline;

    public CacheStore(Object pipeline) {
        this.pipeline = pipeline;
    }
}
