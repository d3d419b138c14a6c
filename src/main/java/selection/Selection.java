package selection;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The keys of a list's selected items, in the order they were selected.
 */
public final class Selection implements Iterable<Object> {
    public final LinkedHashSet<Object> keys = new LinkedHashSet<>();

    public final boolean contains(Object key) {
        return keys.contains(key);
    }

    public final int size() {
        return keys.size();
    }

    public final boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public final Iterator<Object> iterator() {
        return keys.iterator();
    }
}
