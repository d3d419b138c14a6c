/* Stand-in for a bundled ktor internal (its byte source, renamed in the tree); called members only. */
package encoding;

/** Bytes read one at a time, in order. */
public final class ByteSource {
    private final byte[] bytes;
    private int position;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean exhausted() {
        return position >= bytes.length;
    }

    public byte readByte() {
        return bytes[position++];
    }
}
