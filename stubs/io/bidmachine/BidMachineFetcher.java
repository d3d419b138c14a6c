/* Stand-in for the BidMachine SDK's fetcher of header-bidding requests (the SDK's core is not in the
 * app); called members only. It keeps no fetched request: an auction never succeeds here, so both
 * look-ups find nothing and a release has nothing to drop. */
package io.bidmachine;

public final class BidMachineFetcher {
    private BidMachineFetcher() {
    }

    /** The fetched result of the request: none is held. */
    public static Object default_(AdRequest request) {
        return null;
    }

    /** The other look-up of the request's fetched result: none is held. */
    public static Object throws_(AdRequest request) {
        return null;
    }

    /** Drops the request's fetched result (none is held). */
    public static void release(AdRequest request) {
    }
}
