package app.ads6;

import events.ErrorEventSource;
import io.bidmachine.NetworkAdUnit;

/**
 * A lazy log entry for a change of the manager's unit-to-ad map: the kind, the network unit and
 * the ad, joined only when the logger asks for the text.
 */
public final class ActivityRecord implements ErrorEventSource {
    public final AdManager manager;
    public final NetworkAdUnit adUnit;
    public final GamBaseAd ad;
    public final int kind;

    public ActivityRecord(AdManager manager, NetworkAdUnit adUnit, GamBaseAd ad, int kind) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.kind + " (" + this.adUnit + ", " + this.ad + ")";
    }
}
