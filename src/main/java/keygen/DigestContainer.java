/*
 * Wraps one MessageDigest, which keeps state between updates, so each holder should serve one
 * caller at a time.
 */
package keygen;

import java.security.MessageDigest;

/** A pooled message digest, used to make cache keys. */
public final class DigestContainer {

    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
