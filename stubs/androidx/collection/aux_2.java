/* Stand-in: androidx collection's LongSparseArray under its minified name (the device service's notification
 * group and correction caches). */
package androidx.collection;

public class aux_2<E> extends LongSparseArray<E> {

    public aux_2() {
        super();
    }

    public aux_2(int initialCapacity) {
        super(initialCapacity);
    }
}
