/* Stand-in for BidMachine's price floor parameters (the SDK is not in the tree); called members only. */
package io.bidmachine;

import java.util.LinkedHashMap;
import java.util.Map;

/** The price floors of a request, each under its id, in the order added. */
public final class PriceFloorParams {
    public final Map<String, Double> priceFloors = new LinkedHashMap<>();

    public PriceFloorParams addPriceFloor(String id, double price) {
        this.priceFloors.put(id, price);
        return this;
    }
}
