package maps;

import androidx.collection.SimpleArrayMap;

/**
 * Array map of image-loader options to their values, walked by index when a cache key is built.
 */
public final class KeyValueArrayMap extends SimpleArrayMap {
    public KeyValueArrayMap(int capacity) {
        super(capacity);
    }

    /** The key stored at index. */
    public Object throw_(int index) {
        return keyAt(index);
    }

    /** The value stored at index. */
    public Object private__2(int index) {
        return valueAt(index);
    }
}
