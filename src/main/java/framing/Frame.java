/*
 * Packs a typed payload into one byte array, a four-byte header followed by the payload, and
 * setPayload keeps length equal to the payload size before encode runs.
 */
package framing;

import codec.BindingListener;

import app.ads2.ViewFinder;

public final class Frame extends BindingListener {
    public int length;
    public byte[] payload;

    // Header is two bytes of type and two bytes of length, followed by the payload.
    public final byte[] encode() {
        // The array is sized from length, so a 6-byte payload set through setPayload gives a
        // 10-byte array.
        byte[] out = new byte[this.length + 4];
        byte[] tb = ViewFinder.toBytes(this.type);
        byte[] lb = ViewFinder.toBytes(this.length);
        // Only the first two bytes of each toBytes result go into the header.
        out[0] = tb[0];
        out[1] = tb[1];
        out[2] = lb[0];
        out[3] = lb[1];
        for (int i = 0; i < this.payload.length; i++) {
            out[4 + i] = this.payload[i];
        }
        return out;
    }

    public final void setPayload(byte[] p) {
        // Null becomes an empty array, so encode then emits just the 4-byte header.
        this.payload = (p == null) ? new byte[0] : p;
        this.length = this.payload.length;
    }

    public Frame(int type, int length) {
        super(type, length);
    }
}
