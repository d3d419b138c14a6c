package ads3;

import adlistener.AdShowListener;

/**
 * Forwards ad events to one listener with no added behaviour.
 */
public final class SimpleAdEventForwarder extends AdEventForwarder {
    public SimpleAdEventForwarder(AdShowListener listener) {
        super(listener);
    }
}
