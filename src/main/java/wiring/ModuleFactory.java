/*
 * Id 0 casts module to AppModule, so a factory built with id 0 over any other type throws
 * ClassCastException on get.
 */
package wiring;

import modules.AppModule;

import provide.ValueProvider;

/**
 * Id 0 provides the AppModule's Application; every other id provides the bound module instance
 * itself.
 */
public final class ModuleFactory implements ValueProvider {

    public final Object module;
    public final int id;

    public ModuleFactory(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return ((AppModule) module).application;
            default:
                // Hands back the same bound object on every call, with no copy.
                return module;
        }
    }
}
