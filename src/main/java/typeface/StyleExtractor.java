/*
 * Takes the font as Object, so one extractor shape serves different font entry types.
 */
package typeface;

/** Reads the weight and the italic flag of a font entry. */
public interface StyleExtractor {

    int getWeight(Object font);

    boolean isItalic(Object font);
}
