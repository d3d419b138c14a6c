// Stand-in for a bundled androidx internal (machine-made name); called members only.
package androidx.appcompat.widget;

import androidx.collection.LruCache;

/**
 * A least-recently-used cache bounded by maxSize. kind 1 holds byte arrays and counts each entry by
 * its length in bytes; any other kind counts entries.
 */
public final class x1 extends LruCache<Object, Object> {
    public final int kind;

    public x1(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        if (kind == 1 && value instanceof byte[]) {
            return ((byte[]) value).length;
        }
        return 1;
    }
}
