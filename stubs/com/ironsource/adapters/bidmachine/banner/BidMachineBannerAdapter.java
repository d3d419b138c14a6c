/* Stand-in for a class of an ironSource mediation adapter (the SDK is not in the app); called members only.
 * No banner is ever loaded, so there is nothing to destroy. */
package com.ironsource.adapters.bidmachine.banner;

/** The BidMachine banner adapter. */
public class BidMachineBannerAdapter {
    public volatile boolean destroyed;

    /** Destroys the adapter's banner. */
    public static void default_(BidMachineBannerAdapter adapter) {
        adapter.destroyed = true;
    }
}
