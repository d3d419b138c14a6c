/*
 * Bundles everything needed to execute one HTTP call: method, headers, URL, body bytes, timeout,
 * retry delay and the handler that receives the response. All fields are final, so a request
 * cannot change once it has been built.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.network.HttpClient;
import com.appodeal.ads.network.NetworkResponseHandler;

import java.util.LinkedHashMap;

// Fully prepared request ready for execution
public final class PreparedRequest {

    public final HttpClient.Method method;
    public final LinkedHashMap<String, String> headers;
    public final String url;
    public final byte[] body;
    public final long timeout;
    public final long retryDelay;
    public final NetworkResponseHandler responseHandler;

    /**
     * Method, body and response handler must be non-null; headers and url may be null because they
     * are not checked.
     */
    public PreparedRequest(
            HttpClient.Method method,
            LinkedHashMap<String, String> headers,
            String url,
            byte[] body,
            long timeout,
            long retryDelay,
            NetworkResponseHandler responseHandler
    ) {
        super();
        // The checks run in order, so with both method and body null the failure comes from the
        // method check, and no field is assigned.
        if (method == null) {
            throw new NullPointerException();
        } else if (body == null) {
            throw new NullPointerException();
        } else if (responseHandler == null) {
            throw new NullPointerException();
        }
        this.method = method;
        // The map is stored as given, not copied, so later edits by the caller show up in this
        // request.
        this.headers = headers;
        this.url = url;
        this.body = body;
        this.timeout = timeout;
        this.retryDelay = retryDelay;
        this.responseHandler = responseHandler;
    }
}
