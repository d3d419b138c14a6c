package dispatch;

/**
 * An open-addressing hash set with linear probing. The owner sets keys, mask and maxSize before the
 * first add; the table doubles when it reaches maxSize.
 */
public final class BindingListener {
    public Object[] keys;
    public int mask;
    public int maxSize;
    public int size;
    public final float loadFactor = 0.75f;

    public static int mix(int x) {
        int h = x * -1640531527;
        return h ^ h >>> 16;
    }

    /**
     * Returns false when an equal value is already held.
     */
    public boolean add(Object value) {
        Object[] a = keys;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object cur = a[pos];
        while (cur != null) {
            if (cur.equals(value)) {
                return false;
            }
            pos = (pos + 1) & m;
            cur = a[pos];
        }
        a[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    public void rehash() {
        Object[] a = keys;
        int capacity = a.length << 1;
        int m = capacity - 1;
        Object[] b = new Object[capacity];
        for (Object value : a) {
            if (value != null) {
                int pos = mix(value.hashCode()) & m;
                while (b[pos] != null) {
                    pos = (pos + 1) & m;
                }
                b[pos] = value;
            }
        }
        mask = m;
        maxSize = (int) (capacity * loadFactor);
        keys = b;
    }

    /**
     * Empties the slot at pos and moves later entries of the same probe chain back into the gap.
     */
    public boolean removeEntry(int pos, int m, Object[] a) {
        size--;
        for (; ; ) {
            int last = pos;
            pos = (pos + 1) & m;
            Object curr;
            for (; ; ) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                int slot = mix(curr.hashCode()) & m;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = curr;
        }
    }
}
