/* Stand-in for a bundled Media3 internal (a player's analytics collector, named so in the tree); called members only. */
package app.player;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Queues the player's analytics events for its listeners; release drops both. */
public final class EventDispatcher {
    public final Listeners listeners = new Listeners();

    /** The time an event is stamped with (elapsed ms since boot). */
    public Object currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventFlag, Object event) {
        listeners.pending.add(event);
    }

    /** The registered listeners and the events not yet handed to them. */
    public static final class Listeners {
        public final List<Object> listeners = new ArrayList<>();
        public final List<Object> pending = new ArrayList<>();

        /** Release: no listener is called after it, and queued events are dropped. */
        public void throw_() {
            listeners.clear();
            pending.clear();
        }
    }
}
