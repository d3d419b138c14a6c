package app.ads.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function0;

/**
 * Web view client whose kind selects the target. Kind 2: the web banner (WebAdView); a page that
 * navigates is a tap through, so the banner's call-to-action listener runs and the web view stays
 * on the ad. Other kinds let the web view load as usual.
 */
public final class AdWebViewClient extends WebViewClient {
    public final Object target;
    public final int kind;

    /** The touch tracker of the web view this client serves, when its clicks are tracked (ClickTrackingWebView). */
    public androidx.recyclerview.widget.s_2 touchTracker;

    public AdWebViewClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 2:
                ((Function0) target).invoke();
                return true;
            default:
                return false;
        }
    }
}
