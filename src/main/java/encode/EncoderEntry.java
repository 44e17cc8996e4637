/*
 * Pairs a raw Class with a Glide Encoder; both are final, so an entry never changes after
 * construction.
 */
package encode;

import com.bumptech.glide.load.Encoder;

/**
 * An encoder registered for a data class.
 */
public final class EncoderEntry {

    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
