/*
 * Holds a count, an enabled flag and two byte arrays, all final.
 */
package app.data2;

public final class ByteBundle {
    public final int count; public final boolean enabled; public final byte[] keys; public final byte[] data;
    public ByteBundle(int count, boolean enabled, byte[] keys, byte[] data) {
        // Arrays are kept by reference, not copied.
        this.count=count; this.enabled=enabled; this.keys=keys; this.data=data;
    }
}
