/* Stand-in for the Moloco SDK's HTTP client configuration (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.http;

/** The device and app information that the SDK's HTTP client sends, and its retry count. */
public final class HttpRequester {
    public final Object deviceInfo;
    public final Object appInfo;
    public final int retries;

    public HttpRequester(Object deviceInfo, Object appInfo, int retries) {
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.retries = retries;
    }
}
