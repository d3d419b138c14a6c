/*
 * Requires equality, hashing and a way to feed a disk-cache digest, with UTF-8 as the shared
 * charset.
 */
package app.imageload;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
