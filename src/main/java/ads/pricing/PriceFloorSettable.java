/*
 * Lets a type accept PriceFloorParams, returning a PriceFloorSettable so calls can chain.
 */
package ads.pricing;

import io.bidmachine.PriceFloorParams;

public interface PriceFloorSettable {

    PriceFloorSettable setPriceFloorParams(PriceFloorParams priceFloorParams);

}
