/* Stand-in for a class of an ironSource mediation adapter (the SDK is not in the app); called members only.
 * No banner is ever loaded, so there is nothing to destroy. */
package com.ironsource.adapters.bigo.banner;

/** The Bigo banner adapter. */
public class BigoBannerAdapter {
    public volatile boolean destroyed;

    /** Destroys the adapter's banner. */
    public static void throws_(BigoBannerAdapter adapter) {
        adapter.destroyed = true;
    }
}
