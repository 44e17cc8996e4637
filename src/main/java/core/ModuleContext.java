/*
 * Two final fields set once; PairProviderFactory with id 4 fills module from its bound module and
 * value from its dependency.
 */
package core;

/**
 * The app's context value: the asset module with the value its provider gave.
 */
public final class ModuleContext {

    public final Object module;
    public final Object value;

    public ModuleContext(Object module, Object value) {
        this.module = module;
        this.value = value;
    }
}
