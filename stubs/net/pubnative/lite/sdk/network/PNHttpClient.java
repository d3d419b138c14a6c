/* Stand-in for a class of the HyBid (PubNative) SDK (the SDK is not in the app); called members only. */
package net.pubnative.lite.sdk.network;

import java.util.ArrayList;
import java.util.List;

/** Sends the SDK's requests; with no network of its own here, a pending request is kept for later. */
public class PNHttpClient {
    public static final List<PendingRequest> pending = new ArrayList<>();

    public static void throws_(PendingRequest request) {
        synchronized (pending) {
            pending.add(request);
        }
    }
}
