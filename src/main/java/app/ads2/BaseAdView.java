package app.ads2;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function1;

/**
 * The base of the ad's web views (AdWebView, the loaders' SurfaceWebContainer): it holds the ad's
 * content, settings, impression, location and event sink, and builds the web view container the
 * subclasses add. Bit 128 of defaults leaves out the view mapper, bit 256 the web view factory (a
 * plain web view is built then).
 */
public abstract class BaseAdView extends RelativeLayout {
    public final String content;
    public final AdSettings settings;
    public final Marker5 impression;
    public final String location;
    public final EventSink eventSink;
    public final Function1 onEvent;
    public final Function1 viewMapper;
    public final WebView webView;
    public final RelativeLayout webViewContainer;

    public BaseAdView(Context context, String content, AdSettings settings, Marker5 impression, String location, EventSink eventSink, Function1 onEvent, Function1 viewMapper, YaFactory webViewFactory, int defaults) {
        super(context);
        this.content = content;
        this.settings = settings;
        this.impression = impression;
        this.location = location;
        this.eventSink = eventSink;
        this.onEvent = onEvent;
        this.viewMapper = (defaults & 128) != 0 ? null : viewMapper;
        this.webView = (defaults & 256) != 0 || webViewFactory == null ? new WebView(context) : webViewFactory.create();
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this.webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.webViewContainer = container;
    }

    public final RelativeLayout getWebViewContainer() {
        return this.webViewContainer;
    }

    /** Takes the web view out of its container and releases it. */
    public void destroy() {
        this.webViewContainer.removeView(this.webView);
        this.webView.destroy();
    }
}
