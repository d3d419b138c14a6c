/*
 * Holds a count and three int arrays: offsets, sizes and values.
 */
package app.data2;

public final class IntArrayBundle {
    public final int count; public final int[] offsets; public final int[] sizes; public final int[] values;
    public IntArrayBundle(int count, int[] offsets, int[] sizes, int[] values) {
        // Arrays are kept by reference, without copying.
        this.count=count; this.offsets=offsets; this.sizes=sizes; this.values=values;
    }
}
