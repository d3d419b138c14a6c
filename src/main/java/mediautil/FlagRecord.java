package mediautil;

/**
 * Reads big-endian values from a byte array, moving a position forward.
 */
public final class FlagRecord {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public FlagRecord() {
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Moves the position on by a number of bytes.
     */
    public void skipBits(int bytes) {
        position += bytes;
    }

    /**
     * Skips the 16-bit field (unique_program_id) that comes before the avail numbers.
     */
    public void skipReservedBits() {
        position += 2;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        long value = (data[position] & 0xFFL) << 24 | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8 | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /** Empties the record, with room for at least size bytes. */
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        limit = size;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
