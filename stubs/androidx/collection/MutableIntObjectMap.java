/* Stand-in for androidx.collection.MutableIntObjectMap (collection 1.4+, not served here). */
package androidx.collection;

public class MutableIntObjectMap<V> extends IntObjectMap<V> {
    public MutableIntObjectMap() {
        this(6);
    }

    public MutableIntObjectMap(int initialCapacity) {
        super(initialCapacity);
    }

    public void set(int key, V value) {
        if (size + 1 > capacity() / 2) {
            grow();
        }
        int cap = capacity();
        int slot = Math.floorMod(key * 0x9E3779B9, cap);
        while (isFull(slot) && keys[slot] != key) {
            slot = (slot + 1) % cap;
        }
        if (!isFull(slot)) {
            metadata[slot >> 3] &= ~(0xFFL << ((slot & 7) << 3));
            size++;
        }
        keys[slot] = key;
        values[slot] = value;
    }

    @SuppressWarnings("unchecked")
    private void grow() {
        int[] oldKeys = keys;
        Object[] oldValues = values;
        long[] oldMetadata = metadata;
        IntObjectMap<V> bigger = new IntObjectMap<>(capacity() * 2);
        keys = bigger.keys;
        values = bigger.values;
        metadata = bigger.metadata;
        size = 0;
        for (int slot = 0; slot < oldKeys.length - 1; slot++) {
            if (((oldMetadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 128) {
                set(oldKeys[slot], (V) oldValues[slot]);
            }
        }
    }

    public void clear() {
        IntObjectMap<V> empty = new IntObjectMap<>(capacity() / 2);
        keys = empty.keys;
        values = empty.values;
        metadata = empty.metadata;
        size = 0;
    }
}
