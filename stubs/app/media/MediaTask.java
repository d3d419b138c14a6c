/* Stand-in for a bundled Media3 internal (an event dispatcher's posted callback), named so in the tree; called members only. */
package app.media;

import analytics.EventCollector;

import app.audio.AudioEventDispatcher;

/** Tells the player's analytics that its audio renderer was disabled (kind 1), with the renderer's counters. */
public final class MediaTask implements Runnable {
    private final int kind;
    private final AudioEventDispatcher owner;
    private final Object counters;

    public MediaTask(int kind, AudioEventDispatcher owner, Object counters) {
        this.kind = kind;
        this.owner = owner;
        this.counters = counters;
    }

    @Override
    public void run() {
        EventCollector collector = owner.player.final_.transient_;
        // 1013: the audio renderer was disabled
        collector.sendEvent(collector.eventTime(), 1013, counters);
    }
}
