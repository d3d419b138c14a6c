/* Stand-in: androidx collection's SparseArrayCompat under its minified name (the label tables the bindings
 * read and navigation's nodes by id). */
package androidx.collection;

public class b0_2<E> extends SparseArrayCompat<E> {

    public b0_2() {
        super();
    }

    public b0_2(int initialCapacity) {
        super(initialCapacity);
    }
}
