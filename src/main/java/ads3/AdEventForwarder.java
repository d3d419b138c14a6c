package ads3;

import adlistener.AdShowListener;
import ads4.AdError2;

/**
 * Relays show-failed, shown and clicked events unchanged to the listener given at construction.
 */
public abstract class AdEventForwarder implements SleepHistoryFragment {
    public final AdShowListener listener;

    public AdEventForwarder(AdShowListener listener) {
        this.listener = listener;
    }

    public final void notifyAdShowFailed(AdError2 error) {
        listener.onAdShowFailed(error);
    }

    public final void notifyAdShown() {
        listener.onAdShown();
    }

    public final void notifyAdClicked() {
        listener.onAdClicked();
    }
}
