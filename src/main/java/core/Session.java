/*
 * Two final fields; PairProviderFactory's default branch fills source from its dependency and
 * notifier from its ModuleFactory.
 */
package core;

/**
 * The component's session over its source, telling the notifier.
 */
public final class Session {

    public final Object source;
    public final Object notifier;

    public Session(Object source, Object notifier) {
        this.source = source;
        this.notifier = notifier;
    }
}
