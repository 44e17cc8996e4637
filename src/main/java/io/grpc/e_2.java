package io.grpc;

/**
 * The app's context value: the asset module with the value its provider gave.
 */
public final class e_2 {

    public final Object module;
    public final Object value;

    public e_2(Object module, Object value) {
        this.module = module;
        this.value = value;
    }
}
