/* Stand-in for a class of the HyBid SDK (not in the app); called members only. No HyBid banner is
 * ever loaded, so no instance is built. */
package net.pubnative.lite.sdk.views;

public class HyBidAdView {

    /** The banner's deferred steps: no banner is loaded, so they do nothing. */
    public static void runPrimaryAction(HyBidAdView adView) {
    }

    public static void runSecondaryAction(HyBidAdView adView) {
    }

    public static void onValueReceived(HyBidAdView adView, Double value) {
    }
}
