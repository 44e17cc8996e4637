/*
 * Returns the stored stream or throttle itself, so every caller shares one ConnectableFlowable;
 * any id other than 0, even a negative one, gives the throttle.
 */
package wiring;

import provide.ValueProvider;

/**
 * Id 0 provides the module's limiter stream, any other id its throttle.
 */
public final class ThrottleModuleFactory implements ValueProvider {

    public final ThrottleModule module;
    public final int id;

    public ThrottleModuleFactory(ThrottleModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return module.limiterStream;
            default:
                return module.throttle;
        }
    }
}
