/*
 * get() reads the dependency again on every call and wraps the value in a new object, so two calls
 * give two distinct wrappers.
 */
package core;

import provide.ValueProvider;

/**
 * Id 1 provides a WorkQueue over the dependency's value, any other id an EventFlow over it.
 */
public final class SingleProviderFactory implements ValueProvider {

    public final ValueProvider dependency;
    public final int id;

    public SingleProviderFactory(ValueProvider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        // Any id other than 1, including 0 or a negative number, falls through to the EventFlow
        // branch.
        switch (id) {
            case 1:
                return new WorkQueue(dependency.get());
            default:
                return new EventFlow(dependency.get());
        }
    }
}
