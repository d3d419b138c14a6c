/* Stand-in for the byte buffer of the okio library as the bundled HTTP client carries it under its own name;
 * called members only. */
package buffer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Bytes written at the end and read from the front; bytes is how many it holds. */
public final class ProtocolBuffer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int start;
    public long bytes;

    /** One byte: the low eight bits of the value. */
    public void writeLength(int value) {
        out.write(value);
        bytes++;
    }

    public void writeString(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        out.write(utf8, 0, utf8.length);
        bytes += utf8.length;
    }

    /** The next count bytes, taken out of the buffer. */
    public byte[] readByteArray(long count) {
        if (count < 0 || count > bytes) {
            throw new IllegalArgumentException("byteCount: " + count);
        }
        byte[] all = out.toByteArray();
        byte[] result = Arrays.copyOfRange(all, start, start + (int) count);
        start += (int) count;
        bytes -= count;
        return result;
    }
}
