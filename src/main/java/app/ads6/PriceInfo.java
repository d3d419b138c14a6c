/*
 * Pairs an estimated waterfall price with a token string; setPriceInfo reads only the price.
 */
package app.ads6;

import io.bidmachine.protobuf.Waterfall;

public final class PriceInfo {
    public final Waterfall.Result.EstimatedPrice price;
    public final String token;

    public PriceInfo(Waterfall.Result.EstimatedPrice estimatedPrice, String str) {
        this.price = estimatedPrice;
        this.token = str;
    }
}
