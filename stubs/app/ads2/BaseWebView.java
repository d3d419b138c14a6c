/* Stand-in for the ad SDK's base web view (the one app.ads2.ClickTrackingWebView extends); called members only. */
package app.ads2;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
