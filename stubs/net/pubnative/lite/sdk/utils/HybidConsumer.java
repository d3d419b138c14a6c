/* Stand-in for a HyBid SDK interface (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package net.pubnative.lite.sdk.utils;

public interface HybidConsumer {
    void accept(Object value);
}
