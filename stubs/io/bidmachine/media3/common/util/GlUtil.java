package io.bidmachine.media3.common.util;

/**
 * Stand-in for the bundled player's GL helper: only its error type is used.
 */
public final class GlUtil {
    private GlUtil() {
    }

    public static final class GlException extends Exception {
        public GlException(String message) {
            super(message);
        }
    }
}
