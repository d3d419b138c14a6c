/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine.internal;

/**
 * The app's install details from the Play install referrer: the referrer (throws_), the installed
 * version (default_), the referrer click and install begin times in seconds, as the device
 * (extends_, finally_) and the server (super_, throw_) saw them, and whether it was an instant-app
 * launch (while_). A missing value is null.
 */
public final class com4_2 {
    public String throws_;
    public String default_;
    public Long extends_;
    public Long finally_;
    public Long super_;
    public Long throw_;
    public Boolean while_;
}
