/*
 * Web view that installs a touch listener built from the new client's touch tracker each time a
 * client is set.
 */
package app.ads2;

import android.content.Context;
import android.webkit.WebViewClient;

import app.ads.view.AdWebViewClient;

import org.jetbrains.annotations.NotNull;

public final class ClickTrackingWebView extends BaseWebView {
    @Override
    public void setWebViewClient(@NotNull final WebViewClient client) {
        client.getClass();
        super.setWebViewClient(client);
        // Clients other than AdWebViewClient give a null tracker, and each call replaces the
        // previous touch listener.
        androidx.recyclerview.widget.s_2 tracker = client instanceof AdWebViewClient ? ((AdWebViewClient)client).touchTracker : null;
        this.setOnTouchListener(new com.amazon.aps.ads.util.adview.com2_2(tracker, 5));
    }

    public ClickTrackingWebView(Context context) {
        super(context);
    }
}
