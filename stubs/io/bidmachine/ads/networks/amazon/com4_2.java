/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package io.bidmachine.ads.networks.amazon;

/** A banner loader: the listener it sets and the ad it loads. */
public final class com4_2 {
    public Object default_;
    public Object extends_;
}
