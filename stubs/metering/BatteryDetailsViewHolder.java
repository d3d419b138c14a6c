/* Stand-in for the ad SDK's copy of Media3's bandwidth meter (DefaultBandwidthMeter), renamed in the tree; called members only. */
package metering;

import java.util.concurrent.CopyOnWriteArrayList;

/** The bandwidth meter a player reports to; its event dispatcher holds the meter's listeners. */
public final class BatteryDetailsViewHolder {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    public static final class EventDispatcher {
        public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();
    }
}
