/* Stand-in for androidx.collection.MutableIntIntMap (collection 1.4+, not served here): int keys to
 * int values. */
package androidx.collection;

import java.util.HashMap;

public class MutableIntIntMap {
    private final HashMap<Integer, Integer> map;

    public MutableIntIntMap(int initialCapacity) {
        map = new HashMap<>(initialCapacity);
    }

    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    /** The key's value; throws when the key is absent. */
    public int get(int key) {
        Integer value = map.get(key);
        if (value == null) {
            throw new java.util.NoSuchElementException("Cannot find value for key " + key);
        }
        return value;
    }

    public void set(int key, int value) {
        map.put(key, value);
    }
}
