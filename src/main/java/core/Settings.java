/*
 * Three final references set once; TripleProviderFactory with id 1 passes its first, second and
 * third values as channel, options and extra.
 */
package core;

/**
 * The component's settings, read over the channel with its options and extra.
 */
public final class Settings {

    public final Object channel;
    public final Object options;
    public final Object extra;

    public Settings(Object channel, Object options, Object extra) {
        this.channel = channel;
        this.options = options;
        this.extra = extra;
    }
}
