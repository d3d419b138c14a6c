/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package io.ktor.client.plugins.api;

import java.util.Arrays;

/** Values by thread id, sorted by id; with gives a new map, the map itself is never changed. */
public final class ThreadValueMap {
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int indexOf(long threadId) {
        return Arrays.binarySearch(keys, threadId);
    }

    public ThreadValueMap with(long threadId, Object value) {
        int index = indexOf(threadId);
        if (index >= 0) {
            Object[] newValues = values.clone();
            newValues[index] = value;
            return new ThreadValueMap(keys, newValues);
        }
        int at = -index - 1;
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[values.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, at);
        System.arraycopy(values, 0, newValues, 0, at);
        newKeys[at] = threadId;
        newValues[at] = value;
        System.arraycopy(keys, at, newKeys, at + 1, keys.length - at);
        System.arraycopy(values, at, newValues, at + 1, values.length - at);
        return new ThreadValueMap(newKeys, newValues);
    }
}
