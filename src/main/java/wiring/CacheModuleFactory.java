/*
 * get chooses by id: 1 wraps the dependency's value in a new CacheStore on every call, and other
 * ids pass the value straight through.
 */
package wiring;

import core.CacheStore;

import io.grpc.internal.t5_2;

import provide.ValueProvider;

/**
 * Id 1 provides a CacheStore over the dependency's value (the pipeline); any other id hands the
 * dependency's value on.
 */
public final class CacheModuleFactory implements ValueProvider {

    public final t5_2 module;
    public final ValueProvider dependency;
    public final int id;

    public CacheModuleFactory(t5_2 module, ValueProvider dependency, int id) {
        this.module = module;
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        // Any id other than 1, for example 0, returns exactly what the dependency returns,
        // including null.
        switch (id) {
            case 1:
                return new CacheStore(dependency.get());
            default:
                return dependency.get();
        }
    }
}
