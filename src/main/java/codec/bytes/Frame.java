/*
 * Holds one tagged byte frame whose channel and flags are fixed while its offset and payload can
 * change.
 */
package codec.bytes;

public final class Frame
{
    public final byte channel;
    public final byte flags;
    public int offset;
    public byte[] payload;

    public Frame(byte channel, byte flags, int offset, byte[] payload) {
        this.channel = channel;
        this.flags = flags;
        this.offset = offset;
        // A null payload becomes an empty array, so a new frame never starts with a null payload.
        if (payload != null) {
            this.payload = payload;
        } else {
            this.payload = new byte[0];
        }
    }

    public static byte[] copyRange(int start, int length, byte[] source) {
        // Copies length bytes from start into a new array; for example, start 2 and length 3 takes
        // source[2] through source[4].
        byte[] negated = new byte[length];
        for (int i = 0; i < length; i++) {
            negated[i] = source[start + i];
        }
        return negated;
    }
}
