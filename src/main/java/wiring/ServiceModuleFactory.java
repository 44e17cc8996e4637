/*
 * get returns the bound l0_2 instance whatever id it was built with and never asks the application
 * provider, so ids 0, 1 and 2 share one object.
 */
package wiring;

import com.google.android.play.core.assetpacks.l0_2;

import provide.ValueProvider;

/**
 * The stand-in module offers nothing by id, so every id (0 requests, 1 queue, 2 session) provides
 * the bound module instance itself.
 */
public final class ServiceModuleFactory implements ValueProvider {

    public final l0_2 module;
    public final ValueProvider application;
    public final int id;

    public ServiceModuleFactory(l0_2 module, ValueProvider application, int id) {
        this.module = module;
        this.application = application;
        this.id = id;
    }

    @Override
    public Object get() {
        return module;
    }
}
