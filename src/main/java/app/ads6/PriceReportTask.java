package app.ads6;

import events.ErrorEventSource;
import io.bidmachine.protobuf.Waterfall;

/**
 * A lazy log entry for a price given to a GAM ad: the kind, the ad and the price, joined only when
 * the logger asks for the text.
 */
public final class PriceReportTask implements ErrorEventSource {
    public final GamBaseAd ad;
    public final Waterfall.Result.EstimatedPrice price;
    public final int kind;

    public PriceReportTask(GamBaseAd ad, Waterfall.Result.EstimatedPrice price, int kind) {
        this.ad = ad;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.kind + " (" + this.ad + ", " + this.price + ")";
    }
}
