/*
 * Checks that InstanceCache builds one KeyedInstance per key, reuses it on repeat lookups, and
 * gives every key the same source.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import keyed.KeyedInstance;

import org.junit.Test;

import source.InstanceSource;

public class InstanceCacheTest {
    @Test public void oneInstancePerKeyFromTheOneSource() {
        InstanceSource source = new InstanceSource() {};
        InstanceCache cache = new InstanceCache(null, source);

        // Asking twice for a returns the same object, and b yields a different one, yet both carry
        // the cache's source.
        KeyedInstance a = cache.getOrCreate("a");
        assertSame(a, cache.getOrCreate("a"));
        assertNotSame(a, cache.getOrCreate("b"));
        assertEquals("a", a.key);
        assertSame(source, cache.getOrCreate("b").source);
    }
}
