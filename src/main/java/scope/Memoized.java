/*
 * Double-checked locking over the volatile value field means concurrent first callers still cause
 * one provider call, and later calls skip the lock.
 */
package scope;

import provide.ValueProvider;

/**
 * Asks the wrapped provider once, on the first get(), and hands out that value from then on.
 */
public final class Memoized implements ValueProvider {

    /**
     * A private sentinel marks the unset state, so a null result is cached like any other value.
     */
    private static final Object UNSET = new Object();

    private ValueProvider provider;
    private volatile Object value = UNSET;

    private Memoized(ValueProvider provider) {
        this.provider = provider;
    }

    /** A provider that is already memoized is returned as it is. */
    public static ValueProvider of(ValueProvider provider) {
        if (provider instanceof Memoized) {
            return provider;
        }
        return new Memoized(provider);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    // Dropping the provider lets it be collected; it is read only while value is
                    // still UNSET, under the lock.
                    provider = null;
                }
            }
        }
        return result;
    }
}
