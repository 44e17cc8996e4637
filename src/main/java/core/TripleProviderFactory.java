/*
 * get() reads the three providers in the order first, second, third on every call and builds a new
 * wrapper around their values.
 */
package core;

import provide.ValueProvider;

/**
 * Id 1 provides Settings over the three values (channel, options, extra), any other id a
 * RequestHandler over them (source, application, notifier).
 */
public final class TripleProviderFactory implements ValueProvider {

    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final int id;

    public TripleProviderFactory(ValueProvider first, ValueProvider second, ValueProvider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only id 1 gives Settings. Every other value, such as 0 or 2, yields a RequestHandler
        // with the same three values in the same order.
        switch (id) {
            case 1:
                return new Settings(first.get(), second.get(), third.get());
            default:
                return new RequestHandler(first.get(), second.get(), third.get());
        }
    }
}
