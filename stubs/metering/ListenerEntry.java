/* Stand-in for the ad SDK's copy of Media3's bandwidth listener entry (BandwidthMeter.EventListener.EventDispatcher's HandlerAndListener), renamed in the tree; called members only. */
package metering;

/** A listener of the bandwidth meter; released once it is taken off. */
public final class ListenerEntry {
    public final Object listener;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
