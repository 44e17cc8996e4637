/*
 * Stores three executors as final fields; ExecutorModuleFactory reads them by id, and any id above
 * 1 maps to executor, not only 2.
 */
package wiring;

import java.util.concurrent.Executor;

/**
 * Provides the executors it is given: the client's (id 0), the background one (id 1) and the plain
 * one (id 2).
 */
public final class ExecutorModule {

    public final Executor clientExecutor;
    public final Executor backgroundExecutor;
    public final Executor executor;

    public ExecutorModule(Executor clientExecutor, Executor backgroundExecutor, Executor executor) {
        this.clientExecutor = clientExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.executor = executor;
    }
}
