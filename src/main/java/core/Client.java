/*
 * Pairs a module with an executor; PairProviderFactory with id 2 builds it from its module and its
 * dependency's value.
 */
package core;

/**
 * The component's client: the app module and the executor it runs on.
 */
public final class Client {

    public final Object module;
    public final Object executor;

    public Client(Object module, Object executor) {
        this.module = module;
        this.executor = executor;
    }
}
