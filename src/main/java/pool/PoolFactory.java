/*
 * Single-method interface returning Object, so a lambda can implement it.
 */
package pool;

/** Creates a new object for a pool. */
public interface PoolFactory {

    Object c();
}
