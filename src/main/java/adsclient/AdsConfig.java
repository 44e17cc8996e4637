package adsclient;

import java.util.HashMap;
import java.util.Map;

/** The ads client's configuration: flags read by their key; a flag never set reads as false. */
public final class AdsConfig {

    public static final AdsConfig INSTANCE = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {

        private final Map<Object, Object> values = new HashMap<>();

        public Object a(Object flag) {
            Object value = values.get(flag);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
