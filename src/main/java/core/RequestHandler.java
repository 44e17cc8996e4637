/*
 * Three final references set once; TripleProviderFactory builds it for any id other than 1,
 * passing its providers' values in order.
 */
package core;

/**
 * Handles the component's requests from its source, for the application, telling the notifier.
 */
public final class RequestHandler {

    public final Object source;
    public final Object application;
    public final Object notifier;

    public RequestHandler(Object source, Object application, Object notifier) {
        this.source = source;
        this.application = application;
        this.notifier = notifier;
    }
}
