/* Stand-in for the ad SDK's copy of Media3's bit reader (ParsableBitArray), named so in the tree; called members only. */
package bits;

import bitstream.DataKey;

/**
 * Reads the first limit bytes of data bit by bit, most significant bit first. The tree builds it
 * as role 6 of a merged class; value belongs to the other roles and is only kept.
 */
public final class BitReader {
    public final byte value;
    public final int kind;
    private final DataKey bits = new DataKey(0);

    public BitReader(byte value, int limit, int kind, byte[] data) {
        this.value = value;
        this.kind = kind;
        bits.reset(data, limit);
    }

    public boolean readBit() {
        return bits.readBits(1) == 1;
    }

    public int readBits(int count) {
        return bits.readBits(count);
    }

    public void skipBit() {
        bits.skipBits(1);
    }

    public void skipBits(int count) {
        bits.skipBits(count);
    }
}
