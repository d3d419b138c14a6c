/*
 * Callback contract that receives a network request together with its parsed JSON response.
 */
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.NetworkRequest2;

public interface ResponseProcessor {
    void process(NetworkRequest2 request, NetworkResponse.JsonResult response);
}
