/* Stand-in: androidx collection's LongSparseArray under its minified name (the device service's notification
 * group and correction caches); default_ is clear, package__2 is put, finally_ is get. */
package androidx.collection;

public class aux_2<E> extends LongSparseArray<E> {

    public aux_2() {
        super();
    }

    public aux_2(int initialCapacity) {
        super(initialCapacity);
    }

    public void default_() {
        clear();
    }

    public void package__2(long key, E value) {
        put(key, value);
    }

    public E finally_(long key) {
        return get(key);
    }
}
