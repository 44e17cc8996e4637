/*
 * Two final fields; InstanceCacheTest expects the key to match the one requested and the source to
 * be the cache's own.
 */
package keyed;

import source.InstanceSource;

/**
 * The instance an InstanceCache keeps for one key, with the source it was built from.
 */
public final class KeyedInstance {

    public final InstanceSource source;
    public final String key;

    public KeyedInstance(InstanceSource source, String key) {
        this.source = source;
        this.key = key;
    }
}
