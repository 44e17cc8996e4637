/*
 * Checks how TranscoderRegistry resolves converters from its transcodes list, which holds both
 * TranscoderEntry and EncoderEntry items and is filled directly before each lookup. findTranscoder
 * returns the unit transcoder when the source type is assignable to the target. Otherwise it
 * returns the first entry in list order whose types match, and it throws when nothing matches.
 * findAllTranscoders lists the target class once per match, and findEncoder returns the entry for
 * a supertype of the data class or null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import encode.EncoderEntry;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import transcode.TranscoderEntry;

public class TranscoderRegistryTest {
    /**
     * Two distinct identity lambdas, so that assertSame can tell which entry a lookup picked.
     */
    private final ResourceTranscoder first = (resource, options) -> resource;
    private final ResourceTranscoder second = (resource, options) -> resource;

    @Test public void findTranscoderPrefersUnitThenFirstMatchElseThrows() {
        TranscoderRegistry registry = new TranscoderRegistry(3);
        registry.transcodes.add(new TranscoderEntry(CharSequence.class, String.class, first));
        registry.transcodes.add(new TranscoderEntry(StringBuilder.class, String.class, second));

        assertSame(UnitTranscoder.get(), registry.findTranscoder(Integer.class, Number.class));
        // StringBuilder matches both entries because it is a CharSequence; the first one added
        // wins even though the second names StringBuilder exactly.
        assertSame(first, registry.findTranscoder(StringBuilder.class, String.class));
        // Integer is not assignable to String and no entry covers it, so there is no transcoder to
        // return.
        assertThrows(IllegalArgumentException.class, () -> registry.findTranscoder(Integer.class, String.class));
    }

    @Test public void findAllTranscodersCountsMatches() {
        TranscoderRegistry registry = new TranscoderRegistry(1);
        registry.transcodes.add(new TranscoderEntry(CharSequence.class, String.class, first));
        registry.transcodes.add(new TranscoderEntry(StringBuilder.class, String.class, second));

        // Each matching entry contributes its target class, so two matches give String twice.
        assertEquals(Arrays.asList(String.class, String.class), registry.findAllTranscoders(StringBuilder.class, String.class));
        // With no entry for the pair, the assignable case alone yields one result, the target
        // Number itself.
        assertEquals(Collections.singletonList(Number.class), registry.findAllTranscoders(Integer.class, Number.class));
        assertEquals(Collections.emptyList(), registry.findAllTranscoders(Integer.class, String.class));
    }

    @Test public void findEncoderTakesFirstSupertypeElseNull() {
        Encoder encoder = (data, file, options) -> true;
        TranscoderRegistry registry = new TranscoderRegistry(2);
        // The encoder is stored in the same transcodes list as the transcoder entries.
        registry.transcodes.add(new EncoderEntry(CharSequence.class, encoder));

        // String is a CharSequence, so the entry registered for the supertype applies.
        assertSame(encoder, registry.findEncoder(String.class));
        assertNull(registry.findEncoder(Integer.class));
    }
}
