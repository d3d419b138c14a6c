/*
 * Holds one static, raw-typed HashMap named instances, shared process-wide.
 */
package app.di;

import java.util.HashMap;

public abstract class ComponentRegistry {
    public static final HashMap instances = new HashMap(0);
}
