/* Stand-in: androidx collection's SparseArrayCompat under its minified name (the label tables the bindings
 * read and navigation's nodes by id); extends_ is get, super_ is put. */
package androidx.collection;

public class b0_2<E> extends SparseArrayCompat<E> {

    public b0_2() {
        super();
    }

    public b0_2(int initialCapacity) {
        super(initialCapacity);
    }

    public E extends_(int key) {
        return get(key);
    }

    public void super_(int key, E value) {
        put(key, value);
    }
}
