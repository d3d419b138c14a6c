/* Stand-in for the ad SDK's bundled copy of Media3's parse error (ParserException): malformed media input. */
package io.bidmachine.media3.common;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error for a malformed container, with its cause (may be null). */
    public static ParserException throws_(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
