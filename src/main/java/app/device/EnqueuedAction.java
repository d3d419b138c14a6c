/*
 * Immutable pair of a string key and a CacheSettings action, with a toString that prints both.
 */
package app.device;

public final class EnqueuedAction {
    public final String key;
    public final CacheSettings action;

    public EnqueuedAction(String key, CacheSettings action) {
        this.key = key;
        this.action = action;
    }

    @Override
    public final String toString() {
        return "EnqueuedAction{key='" + this.key + "', action=" + this.action + '}';
    }
}
