/* Stand-in for a bundled HyBid SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no interstitial is shown, so the step does nothing. */
package net.pubnative.lite.sdk.mraid;

public class MRAIDInterstitial extends MRAIDView {
    public static void J(MRAIDInterstitial interstitial) {
    }
}
