/*
 * A cache key that adds nothing to the disk cache digest, shared through the single INSTANCE.
 */
package app.keys;

import java.security.MessageDigest;

import app.imageload.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
