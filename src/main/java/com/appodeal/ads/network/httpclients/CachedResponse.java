/*
 * Carries a response's header map, body bytes and source URL together as one of the HttpResult
 * variants.
 */
package com.appodeal.ads.network.httpclients;

import java.util.Map;

public final class CachedResponse implements HttpResult {
    public final Map<String, String> headers;
    public final byte[] body;
    public final String url;

    /**
     * Keeps each reference exactly as passed; none is checked for null and neither the map nor the
     * array is copied.
     */
    public CachedResponse(final Map<String, String> headers, final byte[] body, final String url) {
        super();
        this.headers = headers;
        this.body = body;
        this.url = url;
    }
}
