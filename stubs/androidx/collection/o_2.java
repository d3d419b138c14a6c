/* Stand-in for a bundled androidx.collection internal (machine-made name); called members only. */
package androidx.collection;

import java.util.Arrays;

/**
 * A mutable scatter set: elements in default_, one metadata byte per slot in throws_ (0 for a held
 * slot, 0x80 for a free one), eight bytes to a word, with one spare word after the last group.
 */
public final class o_2 {
    static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] default_;
    public long[] throws_;
    int size;

    public o_2() {
        allocate(1);
    }

    private void allocate(int groups) {
        default_ = new Object[groups * 8 - 1];
        throws_ = new long[groups + 1];
        Arrays.fill(throws_, EMPTY_GROUP);
    }

    private boolean held(int slot) {
        return ((throws_[slot >> 3] >>> ((slot & 7) * 8)) & 0xffL) < 128L;
    }

    private int indexOf(Object element) {
        for (int i = 0; i < default_.length; i++) {
            if (held(i) && java.util.Objects.equals(default_[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the element; false when it is held already. */
    public boolean finally_(Object element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        for (int i = 0; i < default_.length; i++) {
            if (!held(i)) {
                default_[i] = element;
                throws_[i >> 3] &= ~(0xffL << ((i & 7) * 8));
                size++;
                return true;
            }
        }
        Object[] old = default_;
        allocate(throws_.length * 2 - 1);
        size = 0;
        for (Object o : old) {
            finally_(o);
        }
        return finally_(element);
    }

    /** Adds the element. */
    public void private__2(Object element) {
        finally_(element);
    }

    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public int size() {
        return size;
    }

    /** The held elements, in slot order. */
    public java.util.List<Object> elements() {
        java.util.List<Object> list = new java.util.ArrayList<>(size);
        for (int i = 0; i < default_.length; i++) {
            if (held(i)) {
                list.add(default_[i]);
            }
        }
        return list;
    }
}
