/*
 * Holds one BidMachineAd for the callback runnables that read its bidMachineAd field.
 */
package io.bidmachine;

public final class BidMachineAdHolder implements AdMarker {

    public final BidMachineAd bidMachineAd;

    public BidMachineAdHolder(BidMachineAd bidMachineAd) {
        this.bidMachineAd = bidMachineAd;
    }

}
