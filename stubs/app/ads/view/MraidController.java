/* Stand-in for the bundled IAB MRAID library's bridge to the ad's script (renamed package); called members only. */
package app.ads.view;

import android.graphics.Rect;
import android.webkit.WebView;

/**
 * Pushes the ad's state to the MRAID script in its web view: placement, properties, positions and
 * plain script. Without a web view nothing is evaluated.
 */
public class MraidController {
    public WebView webView;
    public MraidPlacement placement;
    public MraidProperties properties;
    public final DefaultState defaultState = new DefaultState();
    public final Rect currentPosition = new Rect();

    public MraidController(WebView webView) {
        this.webView = webView;
    }

    public void setPlacement(MraidPlacement placement) {
        this.placement = placement;
    }

    public void setProperties(MraidProperties properties) {
        this.properties = properties;
    }

    public void setDefaultPosition(Rect position) {
        defaultState.position.set(position);
    }

    public void setCurrentPosition(Rect position) {
        currentPosition.set(position);
    }

    public void evaluate(String script) {
        if (webView != null && script != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /** The ad's default (resting) position. */
    public static final class DefaultState {
        public final Rect position = new Rect();
    }
}
