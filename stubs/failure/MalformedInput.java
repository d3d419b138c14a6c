/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package failure;

import androidx.media3.common.ParserException;

public final class MalformedInput {
    private MalformedInput() {
    }

    /** Malformed content: throws, carrying a ParserException with the message. */
    public static void raise(String message) {
        throw new IllegalArgumentException(new ParserException(message));
    }
}
