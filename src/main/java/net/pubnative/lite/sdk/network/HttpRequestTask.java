/*
 * Captures every argument of one HTTP request so that PNHttpClient.sendRequest can run later, on
 * whichever thread executes this Runnable. The fields are final and are passed through unchanged
 * and in the same order; run does nothing else.
 */
package net.pubnative.lite.sdk.network;

import android.content.Context;

import java.util.Map;

public final class HttpRequestTask implements Runnable {
    public final String url;
    public final Map headers;
    public final String body;
    public final boolean useCache;
    public final boolean retryOnFailure;
    public final PNHttpClient.Listener listener;
    public final Context context;

    public HttpRequestTask(String url, Map headers, String body, boolean useCache, boolean retryOnFailure, PNHttpClient.Listener listener, Context context) {
        this.url = url;
        this.headers= headers;
        this.body = body;
        this.useCache = useCache;
        this.retryOnFailure = retryOnFailure;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        PNHttpClient.sendRequest(url, headers, body, useCache, retryOnFailure, listener, context);
    }
}
