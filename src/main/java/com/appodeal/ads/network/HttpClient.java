package com.appodeal.ads.network;

/**
 * The HTTP client's request methods.
 */
public interface HttpClient {

    enum Method {
        GET,
        POST,
        PUT,
        DELETE
    }
}
