package ads3;

import events.ErrorEventSource;
import io.bidmachine.NetworkAdUnit;

/**
 * A lazy log entry for one network ad unit: the event kind and the unit, joined only when the
 * logger asks for the text.
 */
public final class AdUnitAction implements ErrorEventSource {
    public final NetworkAdUnit adUnit;
    public final int kind;

    public AdUnitAction(NetworkAdUnit adUnit, int kind) {
        this.adUnit = adUnit;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.kind + " (" + this.adUnit + ")";
    }
}
