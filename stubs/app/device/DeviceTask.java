/* Stand-in for a bundled Media3 internal (an event dispatcher's posted callback), named so in the tree; called members only. */
package app.device;

import analytics.EventCollector;

import app.audio.AudioEventDispatcher;

/**
 * Tells the player's analytics what the video renderer reported: kind 8 its new video size,
 * kind 9 that it was disabled (with its counters).
 */
public final class DeviceTask implements Runnable {
    private final int kind;
    private final AudioEventDispatcher owner;
    private final Object value;

    public DeviceTask(int kind, AudioEventDispatcher owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        EventCollector collector = owner.player.final_.transient_;
        // 25: the video size changed; 1020: the video renderer was disabled
        collector.sendEvent(collector.eventTime(), kind == 8 ? 25 : 1020, value);
    }
}
