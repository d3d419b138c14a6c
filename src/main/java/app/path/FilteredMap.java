/*
 * Presents the wrapped map with its null-key entry hidden, so every query answers as if that entry
 * were absent. Each method does this in one of three ways: it rejects a null key up front,
 * subtracts the null-key entry from counts, or works through filtered entry and key views. The
 * standard* helpers build equality, hashing and value lookup on those filtered views, which keeps
 * them consistent with each other. The kind field picks a branch, but every branch here does the
 * same work.
 */
package app.path;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map view that hides the null key of the wrapped map.
 */
public final class FilteredMap extends ForwardingMap {
    public final int kind;
    public final Map map;

    public FilteredMap(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    /**
     * Null is reported absent even when the wrapped map holds a null key.
     */
    public final boolean containsKey(Object key) {
        switch(this.kind) {
            case 0:
                if(key != null && super.containsKey(key)) {
                    return true;
                }

                return false;
            default:
                if(key != null && super.containsKey(key)) {
                    return true;
                }

                return false;
        }
    }

    public final boolean containsValue(Object value) {
        switch(this.kind) {
            case 0:
                // standardContainsValue scans the filtered entrySet, so a value stored only under
                // the null key is not found.
                return super.standardContainsValue(value);
            default:
                return super.standardContainsValue(value);
        }
    }

    /**
     * Every forwarded call goes to this map, so later changes to it show through the view.
     */
    public final Map delegate() {
        switch(this.kind) {
            case 0:
                return this.map;
            default:
                return this.map;
        }
    }

    public final Set entrySet() {
        switch(this.kind) {
            case 0:
                // Predicates 0 and 2 keep only entries whose key is non-null.
                return Sets.filter(super.entrySet(), new NonNullPredicate(0));
            default:
                return Sets.filter(super.entrySet(), new NonNullPredicate(2));
        }
    }

    /**
     * standardEquals compares the filtered entrySet with the other map's entries, so a wrapped map
     * {null=a, k=b} equals {k=b}.
     */
    public final boolean equals(Object other) {
        switch(this.kind) {
            case 0:
                if(other != null && super.standardEquals(other)) {
                    return true;
                }

                return false;
            default:
                if(other != null && super.standardEquals(other)) {
                    return true;
                }

                return false;
        }
    }

    public final Object get(Object key) {
        switch(this.kind) {
            case 0:
                if(key == null) {
                    return null;
                }

                // Stored values must be Lists; any other type makes this cast throw
                // ClassCastException.
                return (List)super.get(key);
            default:
                if(key == null) {
                    return null;
                }

                return (List)super.get(key);
        }
    }

    public final int hashCode() {
        switch(this.kind) {
            case 0:
                return super.standardHashCode();
            default:
                return super.standardHashCode();
        }
    }

    public final boolean isEmpty() {
        switch(this.kind) {
            case 0:
                // The view also counts as empty when the only entry has the null key, e.g. wrapped
                // {null=x} of size 1.
                if(!super.isEmpty() && (super.size() != 1 || !super.containsKey((Object)null))) {
                    return false;
                }

                return true;
            default:
                if(!super.isEmpty() && (super.size() != 1 || !super.containsKey((Object)null))) {
                    return false;
                }

                return true;
        }
    }

    public final Set keySet() {
        switch(this.kind) {
            case 0:
                // Predicates 1 and 3 test the element itself, here each key, for non-null.
                return Sets.filter(super.keySet(), new NonNullPredicate(1));
            default:
                return Sets.filter(super.keySet(), new NonNullPredicate(3));
        }
    }

    public final int size() {
        switch(this.kind) {
            case 0:
                // Example: wrapped {null=a, k=b} has size 2, so this returns 1.
                return super.size() - (super.containsKey((Object)null)?1:0);
            default:
                return super.size() - (super.containsKey((Object)null)?1:0);
        }
    }
}
