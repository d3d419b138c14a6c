/* Stand-in for the WebView support library's boundary interface (not served here); called members only. */
package org.chromium.support_lib_boundary;

/** Sends a message back to the page's JavaScript. */
public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
