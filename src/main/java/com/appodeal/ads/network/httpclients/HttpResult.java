package com.appodeal.ads.network.httpclients;

// Result of an HTTP request
public sealed interface HttpResult permits CachedResponse, ErrorResult2, HeadersResult {
}
