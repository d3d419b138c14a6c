/* Stand-in for a class of the HyBid (PubNative) SDK (the SDK is not in the app); called members only. */
package net.pubnative.lite.sdk.network;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sends the SDK's requests; with no network of its own here, a pending request is kept for later. */
public class PNHttpClient {
    public static final List<PendingRequest> pending = new ArrayList<>();

    public static void throws_(PendingRequest request) {
        synchronized (pending) {
            pending.add(request);
        }
    }
    /** Gets the outcome of one request. */
    public interface Listener {
        void onSuccess(Response response);

        void onFailure(Response response);
    }

    /** One request's outcome: the body on success, the error on failure. */
    public static final class Response {
        public final String body;
        public final Throwable error;

        public Response(String body, Throwable error) {
            this.body = body;
            this.error = error;
        }
    }

    /** With no network here, every request fails (the ad SDK never fills). */
    public static void sendRequest(String url, Map headers, String body, boolean useCache, boolean retryOnFailure,
                                   Listener listener, Context context) {
        deliverFailure(listener, new Response(null, new IOException("no network for " + url)));
    }

    public static void deliverResponse(Listener listener, Response response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public static void deliverFailure(Listener listener, Response response) {
        if (listener != null) {
            listener.onFailure(response);
        }
    }
}
