/*
 * Gives one shared configuration instance whose Flags casts each flag to te and returns its j()
 * result, so a flag of another type throws ClassCastException.
 */
package adsclient;

import com.google.android.gms.internal.ads.te;

/** The ads client's configuration: flags reads each flag's current value. */
public final class AdsConfig {

    public static final AdsConfig INSTANCE = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {

        public Object get(Object flag) {
            return ((te) flag).j();
        }
    }
}
