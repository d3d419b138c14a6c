/*
 * Builds short log strings for waterfall protobuf messages. Example: a unit with id u1 and price
 * 2.5 gives "adUnitId - u1, price - 2.5".
 */
package app.ads6;

import io.bidmachine.protobuf.Waterfall;

public abstract class MessageFormatter {

    public static String estimatedPriceToString(Waterfall.Result.EstimatedPrice estimatedPrice) {
        // A null price gives fixed text. Otherwise the value, currency and precision are read from
        // their wrapper fields and joined in that order.
        if (estimatedPrice == null) {
            return "estimated price - null";
        } else {
            StringBuilder sb = new StringBuilder("estimated price - ");
            sb.append(estimatedPrice.getValue().getValue());
            sb.append(" ");
            sb.append(estimatedPrice.getCurrency().getValue());
            sb.append(", precision - ");
            sb.append(estimatedPrice.getPrecision().getValue());
            return sb.toString();
        }
    }

    public static String adUnitToString(Waterfall.Configuration.AdUnit adUnit) {
        StringBuilder sb = new StringBuilder("adUnitId - ");
        
        sb.append(adUnit.getAdUnitId());

        sb.append(", price - ");
        sb.append(adUnit.getPrice());
        return sb.toString();
    }
}
