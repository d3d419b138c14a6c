/* Stand-in for a bundled Sentry internal (machine-made name: its queue of cached items); called members only. */
package io.sentry.cache.tape;

import java.io.IOException;
import java.util.ArrayDeque;

/** A queue of cached items, oldest first. */
public final class com5_2<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public void add(T item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public void clear() throws IOException {
        items.clear();
    }
}
