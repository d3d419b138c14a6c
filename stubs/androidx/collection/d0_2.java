/* Stand-in for an androidx collection internal (machine-made name); called members only.
 * The iterator over a sparse array's values, in key order. */
package androidx.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class d0_2<E> implements Iterator<E> {
    private final SparseArrayCompat<E> array;
    private int index;

    public d0_2(SparseArrayCompat<E> array, int kind) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array.valueAt(index++);
    }
}
