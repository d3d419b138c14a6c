/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package timing;

/** A byte array read from a position up to a limit. */
public final class ByteData {
    public byte[] data;
    public int position;
    public int limit;

    public ByteData(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int remaining() {
        return limit - position;
    }
}
