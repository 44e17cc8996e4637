/*
 * Has no behaviour beyond the final kind, which is set in the constructor and never changes.
 */
package platform;

import library.version.VersionExtractor;

/**
 * A VersionExtractor told apart by its kind (VersionComponent reads 12 to 14 and treats every
 * other kind as the installer).
 */
public final class TaggedLambda implements VersionExtractor {

    public final int kind;

    public TaggedLambda(int kind) {
        this.kind = kind;
    }
}
