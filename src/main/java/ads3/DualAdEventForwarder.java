package ads3;

import adlistener.AdDisplayListener;
import adlistener.AdEventListener;

/**
 * Events go only to the display listener passed to the base class.
 */
public final class DualAdEventForwarder extends AdEventForwarder implements SleepHistoryFragment {
    public DualAdEventForwarder(AdDisplayListener listener, AdEventListener nextListener) {
        super(listener);
    }
}
