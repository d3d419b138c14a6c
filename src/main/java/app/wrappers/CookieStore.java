package app.wrappers;

import java.util.List;
import java.util.Set;

/**
 * A builder of named string values, each name holding a list of values. SharedStateWrapper wraps
 * one and encodes the names and values it passes through.
 */
public interface CookieStore {
    void clear();

    boolean contains(String name);

    Set entries();

    boolean isEmpty();

    Set names();

    /** Null for a name with no values. */
    List getValues(String name);

    void putValues(String name, Iterable values);

    boolean isCaseInsensitive();
}
