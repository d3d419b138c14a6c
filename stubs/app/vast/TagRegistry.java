/* Stand-in for the bundled VAST library's request registry (renamed name); called members only. */
package app.vast;

import java.util.WeakHashMap;

/** The requests being shown; an entry goes once nothing else holds its request. */
public final class TagRegistry {
    public static final WeakHashMap<TaggedSession, Boolean> requests = new WeakHashMap<>();

    private TagRegistry() {
    }
}
