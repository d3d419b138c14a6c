package app.ads6;

import events.ErrorEventSource;

/**
 * A lazy log entry for one cached GAM ad: the event kind and the ad, joined only when the logger
 * asks for the text.
 */
public final class ActivitySummary implements ErrorEventSource {
    public final GamBaseAd ad;
    public final int kind;

    public ActivitySummary(GamBaseAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.kind + " (" + this.ad + ")";
    }
}
