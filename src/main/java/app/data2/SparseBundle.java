/*
 * Holds eight ints, one boolean and an android.util.SparseArray, each assigned once by the
 * constructor.
 */
package app.data2;

public final class SparseBundle {
    public final int flags; public final boolean active; public final int mode; public final int limit; public final int offset; public final int size; public final int capacity; public final int step; public final int base; public final android.util.SparseArray cache;
    public SparseBundle(int flags, boolean active, int mode, int limit, int offset, int size, int capacity, int step, int base, android.util.SparseArray cache) {
        // Only the cache reference is final; entries in that SparseArray can still change.
        this.flags=flags; this.active=active; this.mode=mode; this.limit=limit; this.offset=offset; this.size=size; this.capacity=capacity; this.step=step; this.base=base; this.cache=cache;
    }
}
