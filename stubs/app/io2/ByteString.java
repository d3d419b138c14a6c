/* Stand-in for Okio's ByteString as the framework's byte-string helpers build it: immutable bytes, with the UTF-8 text they came from when known. */
package app.io2;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public static final Companion Companion = new Companion();

    /** The companion object that the framework's codecs reach the byte-string factories through. */
    public static final class Companion {
    }

    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int size() {
        return data.length;
    }
}
