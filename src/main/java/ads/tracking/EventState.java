/*
 * Timing for one started event: createdAt is fixed at construction, lastUpdated starts equal to
 * it, and extras are created lazily by putExtra.
 */
package ads.tracking;

import java.util.HashMap;

public final class EventState {
    public final long createdAt = System.currentTimeMillis();
    public long lastUpdated = createdAt;
    public HashMap extras;

    public final void putExtra(Object obj, String key) {
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }
        this.extras.put(key, obj);
    }

}
