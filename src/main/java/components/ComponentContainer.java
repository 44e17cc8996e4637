/*
 * Lookup is a plain Map get keyed by Class, so an unregistered type, or a type mapped to null,
 * gives null.
 */
package components;

import java.util.Map;

/**
 * The app's component container: hands out the instance registered for a type, or null.
 */
public class ComponentContainer {

    public final Map<Class<?>, Object> instances;

    public ComponentContainer(Map<Class<?>, Object> instances) {
        this.instances = instances;
    }

    public Object get(Class<?> type) {
        return instances.get(type);
    }
}
