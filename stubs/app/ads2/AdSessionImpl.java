/* Stand-in for the ad SDK's ad session that app.ads2.SessionFactory4 makes from the ad's settings, its event sink,
 * the factory's owner and the current ad config; no member of it is called, so it keeps what it was made with. */
package app.ads2;

public class AdSessionImpl {
    public final AdSettings settings;
    public final EventSink eventSink;
    public final Marker5 owner;
    public final SdkConfig config;

    public AdSessionImpl(AdSettings settings, EventSink eventSink, Marker5 owner, SdkConfig config) {
        this.settings = settings;
        this.eventSink = eventSink;
        this.owner = owner;
        this.config = config;
    }
}
