/* Stand-in for a class of the HyBid (PubNative) SDK (the SDK is not in the app); called members only. */
package net.pubnative.lite.sdk.network;

/** A request waiting for the network: its URL. */
public class PendingRequest {
    public final String url;

    public PendingRequest(String url) {
        this.url = url;
    }
}
