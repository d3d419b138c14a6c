/* Stand-in for a bundled ad SDK's event registry (named so in the tree); called members only. */
package events;

import java.util.HashSet;
import java.util.Set;

/**
 * The registry an event dispatcher of kind 9 holds: the state groups registered, read under
 * monitor. Nothing in the tree registers a group, so none is registered.
 */
public class EventRegistry {
    public final Object monitor = new Object();
    private final Set<String> registered = new HashSet<>();

    public boolean isRegistered(String group) {
        return registered.contains(group);
    }
}
