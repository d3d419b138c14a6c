/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.controller;

/** The listener a phase controller reports to: the ad's phases it belongs to (final_). */
public class com3_2 {
    public final com4_2 final_;

    public com3_2(com4_2 owner) {
        this.final_ = owner;
    }
}
