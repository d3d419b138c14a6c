/*
 * Wraps a non-null object as a cache key. Equality and hash follow the wrapped object, and the
 * disk cache digest receives the bytes of its toString() in Key.CHARSET.
 */
package app.keys;

import java.security.MessageDigest;

import util.Checks;

import app.imageload.Key;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object object) {
        Checks.notNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest is built from toString(), not hashCode, so the key's disk identity depends on
        // that text.
        messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
    }

    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(this.value).append('}').toString();
    }
}
