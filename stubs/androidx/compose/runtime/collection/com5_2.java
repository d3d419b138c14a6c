/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime.collection;

import java.util.Arrays;

/** A growable vector: its items in final_, the first c of them in use. */
public final class com5_2 {
    public Object[] final_;
    public int c;

    public com5_2(Object[] content) {
        final_ = content;
    }

    /** Adds the item at the index, moving the later ones up. */
    public void throws_(int index, Object item) {
        if (c == final_.length) {
            final_ = Arrays.copyOf(final_, Math.max(16, c * 2));
        }
        System.arraycopy(final_, index, final_, index + 1, c - index);
        final_[index] = item;
        c++;
    }

    /** Removes and returns the item at the index. */
    public Object private__2(int index) {
        Object item = final_[index];
        System.arraycopy(final_, index + 1, final_, index, c - index - 1);
        final_[--c] = null;
        return item;
    }

    /** Removes every item. */
    public void while_() {
        Arrays.fill(final_, 0, c, null);
        c = 0;
    }
}
