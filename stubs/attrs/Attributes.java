/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package attrs;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** A request's typed attributes: each key maps to one value; safe to read and write from several threads. */
public final class Attributes {
    private final Map<AttrKey, Object> map = new ConcurrentHashMap<>();

    public void put(AttrKey key, Object value) {
        map.put(key, value);
    }

    /** The key's value, or null when there is none. */
    public Object get(AttrKey key) {
        return map.get(key);
    }

    /** The key's value; throws when there is none. */
    public Object getValue(AttrKey key) {
        Object value = map.get(key);
        if (value == null) {
            throw new NoSuchElementException("No instance for key " + key);
        }
        return value;
    }

    /** The key's value, made by the block and stored first when there is none. */
    public Object computeIfAbsent(AttrKey key, Function0 block) {
        return map.computeIfAbsent(key, k -> block.invoke());
    }

    /** The entries themselves (removing from it removes the attribute). */
    public Map<AttrKey, Object> allEntries() {
        return map;
    }
}
