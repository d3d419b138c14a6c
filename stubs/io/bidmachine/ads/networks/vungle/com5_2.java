/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package io.bidmachine.ads.networks.vungle;

/** A Vungle request's placement id and bid markup. */
public final class com5_2 {
    public String default_;
    public String extends_;
}
