package com.appodeal.ads.network;

import java.util.Map;

/**
 * Turns a response's headers and decoded body (null for a headers-only answer) into the caller's result.
 */
public interface NetworkResponseHandler<T> {
    T handleResponse(Map<String, String> headers, byte[] body);
}
