/* Stand-in for a class of the HyBid SDK (the SDK is not in the app); called members only. */
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.webkit.WebView;

/** The web view that HyBid ads render in; released through WebView.destroy. */
public class PNWebView extends WebView {
    public PNWebView(Context context) {
        super(context);
    }
}
