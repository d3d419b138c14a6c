/* Stand-in for a bundled androidx.collection internal (a mutable int set, machine-made name); called members only. */
package androidx.collection;

import java.util.TreeSet;

/**
 * A set of ints laid out as the collection library's sets are, as its callers scan it directly:
 * the elements (default_) in groups of 8 slots with one metadata byte a slot (throws_; below 128:
 * full, 0x80: empty). The last slot of the last group is a sentinel; a last metadata word of -1
 * closes the table.
 */
public final class lpt6 {
    public int[] default_;
    public long[] throws_;
    private final TreeSet<Integer> elements = new TreeSet<>();

    public lpt6() {
        layOut();
    }

    public boolean add(int element) {
        boolean added = elements.add(element);
        if (added) {
            layOut();
        }
        return added;
    }

    public void clear() {
        elements.clear();
        layOut();
    }

    public int size() {
        return elements.size();
    }

    private void layOut() {
        int groups = elements.size() / 8 + 1;
        int[] slots = new int[groups * 8];
        long[] metadata = new long[groups + 1];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        metadata[groups - 1] |= 0xFFL << 56;
        metadata[groups] = -1L;
        int slot = 0;
        for (int element : elements) {
            slots[slot] = element;
            metadata[slot >> 3] &= ~(0xFFL << ((slot & 7) << 3));
            slot++;
        }
        default_ = slots;
        throws_ = metadata;
    }
}
