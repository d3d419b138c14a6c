/* Stand-in for the WebView support library's reply proxy (renamed package); called members only. */
package webview;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Posts messages to the page through the WebView's boundary proxy. */
public class ReplyProxyWrapper {
    public final JsReplyProxyBoundaryInterface proxy;

    public ReplyProxyWrapper(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }

    public void postMessage(String message) {
        proxy.postMessage(message);
    }
}
