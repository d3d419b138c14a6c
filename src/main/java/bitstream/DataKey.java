package bitstream;

/**
 * Reads values of any bit width, most significant bit first, from a byte array.
 */
public final class DataKey {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public DataKey(int size) {
        this.data = new byte[size];
        this.byteLimit = size;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
        this.byteOffset = 0;
        this.bitOffset = 0;
    }

    public void skipBits(int count) {
        int bits = bitOffset + count;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    /**
     * Reads up to 32 bits; a value of 32 bits comes back as the int with the same bits.
     */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }

    /** Bits left before byteLimit. */
    public int bitsAvailable() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    /** Each row starts on a byte boundary: skips the unread bits of the current byte. */
    public void nextRow() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
