/*
 * One final source reference; SingleProviderFactory with id 1 builds it.
 */
package core;

/**
 * The component's work queue over its source.
 */
public final class WorkQueue {

    public final Object source;

    public WorkQueue(Object source) {
        this.source = source;
    }
}
