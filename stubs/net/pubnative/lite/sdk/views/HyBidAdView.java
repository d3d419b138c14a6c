/* Stand-in for a class of the HyBid SDK (not in the app); called members only. No HyBid banner is
 * ever loaded, so no instance is built. */
package net.pubnative.lite.sdk.views;

public class HyBidAdView {
}
