package keys;

import image.request.Options;

/**
 * Produces a string key for an object.
 */
public interface KeyGenerator {

    /**
     * Implementations may ignore options, as FileModifiedKeyer does.
     */
    String generateKey(Object o, Options options);
}
