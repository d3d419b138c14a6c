/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package io.bidmachine.ads.networks.vungle;

import bidcallback.AdLoadCallback;

/** The Vungle ad listener that reports to the load callback. */
public final class com3_2 {
    public final AdLoadCallback callback;
    public final int kind;

    public com3_2(AdLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
