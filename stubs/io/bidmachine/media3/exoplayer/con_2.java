/* Stand-in for the ad SDK's copy of Media3's media period queue (MediaPeriodQueue) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import app.config.model.EventCollector;

/** The queue of the player's media periods; its changes go to the analytics collector (extends_). */
public final class con_2 {
    public final EventCollector extends_;

    public con_2(EventCollector collector) {
        this.extends_ = collector;
    }
}
