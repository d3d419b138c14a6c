/* Stand-in for the Pangle SDK: hears how an ad load ended (the stand-in SDK loads none). */
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
