/* Stand-in for the minified Kotlin empty list object (final_) that the helpers read under this name. */
package kotlin.collections;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class con_2 extends AbstractList implements RandomAccess {
    private con_2() {
    }

    /** The one empty list; the class is its type, as Defaults declares it. */
    public static final con_2 final_ = new con_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
