/* Stand-in for the Amazon Publisher Services SDK: names the mediation network a bid request comes from. */
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    public DTBAdNetwork getNetwork() {
        return network;
    }
}
