/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.detector.brokencreative;

/** Hears a check's result for its detector. */
public final class com5_2 {
    public final com6_2 detector;

    public com5_2(com6_2 detector) {
        this.detector = detector;
    }
}
