/*
 * Holds only a map of header names to values as an HttpResult variant; the map reference is kept
 * as given, with no null check.
 */
package com.appodeal.ads.network.httpclients;

import java.util.Map;

// Wrapper around response headers
public final class HeadersResult implements HttpResult {
    public final Map<String, String> headers;

    public HeadersResult(final Map<String, String> headers) {
        super();
        this.headers = headers;
    }
}
