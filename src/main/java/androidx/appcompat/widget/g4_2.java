package androidx.appcompat.widget;

import java.util.Map;

/**
 * The app's component container: hands out the instance registered for a type, or null.
 */
public class g4_2 {

    public final Map<Class<?>, Object> instances;

    public g4_2(Map<Class<?>, Object> instances) {
        this.instances = instances;
    }

    public Object a(Class<?> type) {
        return instances.get(type);
    }
}
