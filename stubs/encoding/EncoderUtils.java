/* Stand-in for a bundled ktor internal (its charset encoding helper, renamed in the tree); called members only. */
package encoding;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;

public final class EncoderUtils {
    private EncoderUtils() {
    }

    /** The bytes of text[from, to) in the encoder's charset. */
    public static ByteSource encodeToSource(CharsetEncoder encoder, CharSequence text, int from, int to) {
        try {
            ByteBuffer buffer = encoder.reset().encode(CharBuffer.wrap(text, from, to));
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return new ByteSource(bytes);
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
