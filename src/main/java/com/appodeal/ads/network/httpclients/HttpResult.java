package com.appodeal.ads.network.httpclients;

// Result of an HTTP request
public interface HttpResult {
}
