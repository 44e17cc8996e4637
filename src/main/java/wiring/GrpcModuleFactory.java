/*
 * get ignores id and returns the bound v1_2 instance in every case, so factories built with ids 0,
 * 1 and 2 all hand out the same object.
 */
package wiring;

import com.google.android.play.core.assetpacks.v1_2;

import provide.ValueProvider;

/**
 * The stand-in module offers nothing by id, so every id (0 options, 1 channel, 2 extra) provides
 * the bound module instance itself.
 */
public final class GrpcModuleFactory implements ValueProvider {

    public final v1_2 module;
    public final int id;

    public GrpcModuleFactory(v1_2 module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        return module;
    }
}
