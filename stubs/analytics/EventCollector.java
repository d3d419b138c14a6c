/* Stand-in for Media3's analytics collector (DefaultAnalyticsCollector), named so in the tree; called members only. */
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Collects the player's analytics events: each one is kept with its time and flag, oldest first. */
public final class EventCollector {
    public final List<Object[]> events = new ArrayList<>();

    /** The time an event is stamped with (elapsed ms since boot). */
    public Object eventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventFlag, Object event) {
        events.add(new Object[]{eventTime, eventFlag, event});
    }

    /** The queue of media periods it follows, and the player it collects for. */
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public app.player.PlayerFacade player;
}
