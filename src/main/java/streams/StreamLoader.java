/*
 * Holds only the converter, which is final and set once; MultiAdapter kind 12 can serve as one,
 * giving InputStream.
 */
package streams;

import model.BytesConverter;
import model.ModelLoader;

/** Loads byte arrays as streams, through its converter. */
public final class StreamLoader implements ModelLoader {

    public final BytesConverter converter;

    public StreamLoader(BytesConverter converter) {
        this.converter = converter;
    }
}
