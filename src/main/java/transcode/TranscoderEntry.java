/*
 * Pairs a Glide ResourceTranscoder with its raw source and target classes; all three are final and
 * set once.
 */
package transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A transcoder registered for one resource class and the class it transcodes to.
 */
public final class TranscoderEntry {

    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
