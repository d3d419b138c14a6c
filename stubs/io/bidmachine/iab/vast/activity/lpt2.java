/* Stand-in for BidMachine's VAST player view screen-state entry (the view is not in the tree): the entry
   that vast.ScreenStateMonitor keeps and whose view callback a screen on/off broadcast reaches. */
package io.bidmachine.iab.vast.activity;

public final class lpt2 {

    public final Listener throws_;

    public lpt2(Listener throws_) {
        this.throws_ = throws_;
    }

    /** The view's screen-state callback. */
    public interface Listener {
        void d();
    }
}
