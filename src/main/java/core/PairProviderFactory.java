/*
 * Each get() builds a new object from the dependency's current value, chosen by id, and caches
 * nothing, so callers that need one shared instance wrap it in Memoized.
 */
package core;

import io.reactivex.Flowable;

import provide.ValueProvider;

import wiring.ModuleFactory;

/**
 * Id 2 provides a Client of the module and the dependency's value, 3 a connectable stream of that
 * value, 4 an ModuleContext of both; built from a provider and a notifier, it provides a Session.
 */
public final class PairProviderFactory implements ValueProvider {

    public final Object module;
    public final ValueProvider dependency;
    public final ModuleFactory notifier;
    public final int id;

    public PairProviderFactory(Object module, ValueProvider dependency, int id) {
        this.module = module;
        this.dependency = dependency;
        this.notifier = null;
        this.id = id;
    }

    /**
     * Sets id to -1, which always reaches the default branch and builds a Session. The other
     * constructor leaves notifier null, so it needs id 2, 3 or 4.
     */
    public PairProviderFactory(ValueProvider dependency, ModuleFactory notifier) {
        this.module = null;
        this.dependency = dependency;
        this.notifier = notifier;
        this.id = -1;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new Client(module, dependency.get());
            case 3:
                // publish() gives a ConnectableFlowable that emits nothing until connect() is
                // called; the dependency itself is read now, at get() time.
                return Flowable.just(dependency.get()).publish();
            case 4:
                return new ModuleContext(module, dependency.get());
            default:
                return new Session(dependency.get(), notifier.get());
        }
    }
}
