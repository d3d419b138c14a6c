/* Stand-in for a bundled ktor internal (its parameters builder, renamed in the tree); called members only. */
package app.wrappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Names, each with its values, in the order they were added; names are case-sensitive. */
public final class HeaderMap implements CookieStore {
    private final Map<String, List> values;

    public HeaderMap(int size) {
        this.values = new LinkedHashMap<>(size);
    }

    /** Adds values to the name's list. */
    public void appendAll(String name, Iterable values) {
        List list = this.values.computeIfAbsent(name, k -> new ArrayList());
        for (Object value : values) {
            list.add(value);
        }
    }

    @Override
    public void clear() {
        values.clear();
    }

    @Override
    public boolean contains(String name) {
        return values.containsKey(name);
    }

    @Override
    public Set entries() {
        return Collections.unmodifiableSet(values.entrySet());
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public Set names() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public List getValues(String name) {
        return values.get(name);
    }

    /** Replaces the name's values. */
    @Override
    public void putValues(String name, Iterable values) {
        this.values.remove(name);
        appendAll(name, values);
    }

    @Override
    public boolean isCaseInsensitive() {
        return false;
    }
}
