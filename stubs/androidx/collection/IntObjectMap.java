/* Stand-in for androidx.collection.IntObjectMap (collection 1.4+, not served here): an int-keyed map
 * laid out in groups of 8 slots with one metadata byte a slot (below 128: full; 0x80: empty), as its
 * callers scan keys, values and metadata directly. The last slot of the last group is a sentinel. */
package androidx.collection;

public class IntObjectMap<V> {
    public int[] keys;
    public Object[] values;
    public long[] metadata;
    int size;

    IntObjectMap(int initialCapacity) {
        int groups = Math.max(1, (initialCapacity * 2 + 8) / 8);
        keys = new int[groups * 8];
        values = new Object[groups * 8];
        metadata = new long[groups + 1];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        metadata[groups - 1] |= 0xFFL << 56;
        metadata[groups] = -1L;
    }

    final int capacity() {
        return (metadata.length - 1) * 8 - 1;
    }

    final boolean isFull(int slot) {
        return ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 128;
    }

    /** The slot of the key, or -1 when it is not in the map. */
    final int findKeyIndex(int key) {
        int cap = capacity();
        for (int n = 0, slot = Math.floorMod(key * 0x9E3779B9, cap); n < cap; n++, slot = (slot + 1) % cap) {
            if (!isFull(slot)) {
                return -1;
            }
            if (keys[slot] == key) {
                return slot;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public V get(int key) {
        int slot = findKeyIndex(key);
        return slot < 0 ? null : (V) values[slot];
    }

    public boolean containsKey(int key) {
        return findKeyIndex(key) >= 0;
    }

    public int getSize() {
        return size;
    }
}
