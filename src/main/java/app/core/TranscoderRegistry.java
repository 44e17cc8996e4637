package app.core;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import encode.EncoderEntry;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import transcode.TranscoderEntry;

public final class TranscoderRegistry {
    public final ArrayList transcodes;

    /**
     * Only the initial capacity depends on n: 3 reserves room for 20 entries, and every other
     * value uses the default capacity.
     */
    public TranscoderRegistry(int n) {
        switch (n) {
            default:
                this.transcodes = new ArrayList();
                return;
            case 1:
                this.transcodes = new ArrayList();
                return;
            case 2:
                this.transcodes = new ArrayList();
                return;
            case 3:
                this.transcodes = new ArrayList(20);
                return;
        }
    }

    /**
     * When the resource already has the requested type, this returns the shared UnitTranscoder. Otherwise
     * the first entry that accepts the resource and yields a subtype of the target wins, so
     * registration order decides ties.
     */
    public final synchronized <Z, R> ResourceTranscoder findTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.get();
        }

        Iterator it = this.transcodes.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoder = (TranscoderEntry) it.next();
            if (transcoder.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoder.toClass)) {
                return transcoder.transcoder;
            }
        }

        // No entry fits, so callers get an exception rather than null.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    /**
     * The first entry whose data class is a supertype of fromClass wins. When none matches, this returns
     * null, not an exception.
     */
    public final synchronized Encoder findEncoder(Class fromClass) {
        Iterator it = this.transcodes.iterator();
        while (it.hasNext()) {
            EncoderEntry entry = (EncoderEntry) it.next();
            if (entry.dataClass.isAssignableFrom(fromClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * The list is empty when nothing matches. Each matching entry adds one element, so its length
     * counts the matches.
     */
    public final synchronized ArrayList findAllTranscoders(Class fromClass, Class toClass) {
        ArrayList arrayList = new ArrayList();
        if (toClass.isAssignableFrom(fromClass)) {
            arrayList.add(toClass);
        } else {
            Iterator it = this.transcodes.iterator();
            while (it.hasNext()) {
                TranscoderEntry transcoder = (TranscoderEntry) it.next();
                if (transcoder.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(transcoder.toClass)) {
                    arrayList.add(toClass);
                }
            }
        }
        return arrayList;
    }
}
