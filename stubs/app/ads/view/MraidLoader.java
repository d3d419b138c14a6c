/* Stand-in for the bundled IAB MRAID library's ad loader (renamed package); called members only. */
package app.ads.view;

import android.graphics.Rect;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads an MRAID ad into its web view and hands the controller the ad's state once loaded: the
 * placement, properties, current position and the MRAID script. finished is set when the ad is
 * done and nothing more is loaded.
 */
public class MraidLoader {
    public final WebView webView;
    public final MraidController controller;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public MraidPlacement placement = MraidPlacement.INLINE;
    public MraidProperties properties;
    public final Rect currentPosition = new Rect();
    public String script;
    public String pendingUrl;

    public MraidLoader(WebView webView) {
        this.webView = webView;
        this.controller = new MraidController(webView);
    }

    public void load(String url) {
        pendingUrl = null;
        webView.loadUrl(url);
    }
}
