/* Stand-in for a bundled androidx.collection internal (machine-made name); called members only. */
package androidx.collection;

import java.util.Arrays;

/** A growable object list: its items in throws_, the first default_ of them in use. */
public final class m_2 {
    public Object[] throws_;
    public int default_;

    public m_2(int capacity) {
        throws_ = capacity == 0 ? v_2.throws_ : new Object[capacity];
    }

    /** Adds the item at the end. */
    public boolean while_(Object item) {
        if (default_ == throws_.length) {
            throws_ = Arrays.copyOf(throws_, Math.max(default_ * 2, default_ + 1));
        }
        throws_[default_++] = item;
        return true;
    }

    /** Removes every item. */
    public void package__2() {
        Arrays.fill(throws_, 0, default_, null);
        default_ = 0;
    }
}
