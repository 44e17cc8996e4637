/*
 * Both fields are final and read by ThrottleModuleFactory; being connectable, the stream emits
 * only once connect is called on it.
 */
package wiring;

import core.Throttle;

import io.reactivex.flowables.ConnectableFlowable;

/**
 * Provides the limiter stream (id 0) and the throttle (id 1) it is given.
 */
public final class ThrottleModule {

    public final ConnectableFlowable limiterStream;
    public final Throttle throttle;

    public ThrottleModule(ConnectableFlowable limiterStream, Throttle throttle) {
        this.limiterStream = limiterStream;
        this.throttle = throttle;
    }
}
