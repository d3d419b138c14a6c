/* Stand-in for a bundled HyBid SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    public static void import_(MRAIDView view, int value) {
    }
}
