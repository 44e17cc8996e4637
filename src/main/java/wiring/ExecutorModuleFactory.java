/*
 * Returns the stored executor itself, never a new one, so every call with the same module and id
 * gives the same object.
 */
package wiring;

import provide.ValueProvider;

/**
 * Id 0 provides the module's client executor, 1 its background executor, any other id its plain
 * executor.
 */
public final class ExecutorModuleFactory implements ValueProvider {

    public final ExecutorModule module;
    public final int id;

    public ExecutorModuleFactory(ExecutorModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        // Ids other than 0 and 1, including negative ones, land on the plain executor.
        switch (id) {
            case 0:
                return module.clientExecutor;
            case 1:
                return module.backgroundExecutor;
            default:
                return module.executor;
        }
    }
}
