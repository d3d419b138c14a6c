/* Stand-in for the ad SDK's copy of Media3's analytics collector (DefaultAnalyticsCollector), renamed in the tree; called members only. */
package app.config.model;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import json.writer.TaskHandler;

import mediautil.Callback;

/**
 * Collects the player's analytics events: each one is queued with its time and flag and handed to every
 * listener when the tracker flushes. The handler runs the collector's work on the player's thread.
 */
public final class EventCollector {
    public final TaskHandler handler;
    public final Tracker tracker = new Tracker();
    /** The player's media period queue as the collector tracks it (d), and the player (g). */
    public final CandidateSelector d = new CandidateSelector(new config.ProbeConfig());
    public app.scheduler.Scheduler g;

    public EventCollector(TaskHandler handler) {
        this.handler = handler;
    }

    /** The time an event is stamped with (elapsed ms since boot). */
    public Object getId() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventFlag, Callback event) {
        tracker.pending.add(event);
        tracker.flags.add(eventFlag);
    }

    /** The listeners and the events not yet handed to them. */
    public static final class Tracker {
        public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
        public final ArrayDeque<Callback> pending = new ArrayDeque<>();
        public final ArrayDeque<Integer> flags = new ArrayDeque<>();

        /** Hands every queued event to every listener, oldest first. */
        public void flush() {
            while (!pending.isEmpty()) {
                Callback event = pending.poll();
                flags.poll();
                for (Object listener : listeners) {
                    event.invoke(listener);
                }
            }
        }
    }
}
