/*
 * Keeps the application object in a final field; SingleProviderFactory builds one for every id
 * except 1.
 */
package core;

/**
 * The component's event flow for the application.
 */
public final class EventFlow {

    public final Object application;

    public EventFlow(Object application) {
        this.application = application;
    }
}
