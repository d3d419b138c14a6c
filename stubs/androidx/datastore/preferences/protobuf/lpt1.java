/* Stand-in for a bundled androidx.datastore internal (machine-made name); called members only. */
package androidx.datastore.preferences.protobuf;

/** A fixed-size byte buffer that starts with a copy of the given bytes. */
public class lpt1 {
    /** The buffer's size. */
    public final int default_;
    /** The buffer (a byte[]). */
    public final Object extends_;

    public lpt1(int size, byte[] data) {
        byte[] buffer = new byte[size];
        System.arraycopy(data, 0, buffer, 0, Math.min(size, data.length));
        this.default_ = size;
        this.extends_ = buffer;
    }

    /** length hex digits of the buffer, from digit offset on (two digits a byte, high nibble first). */
    public String default_(int offset, int length) {
        byte[] buffer = (byte[]) extends_;
        StringBuilder hex = new StringBuilder(buffer.length * 2);
        for (byte b : buffer) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.substring(offset, offset + length);
    }
}
