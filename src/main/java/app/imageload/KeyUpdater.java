package app.imageload;

import java.security.MessageDigest;

/**
 * Feeds an option's key bytes and value into a {@link MessageDigest}.
 */
public interface KeyUpdater {

    /**
     * keyBytes is the option key encoded in Key.CHARSET and cached on the Option.
     */
    void update(
            byte[] keyBytes, Object value, MessageDigest messageDigest);
}
