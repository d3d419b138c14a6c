package app.ads2;

import android.content.Context;
import android.webkit.WebView;

/**
 * Builds the web view an ad view (BaseAdView) shows its impression in.
 */
public final class YaFactory {
    public final AdContainerImpl impression;
    public final Context context;

    public YaFactory(AdContainerImpl impression, Context context) {
        this.impression = impression;
        this.context = context;
    }

    public final WebView create() {
        return new WebView(this.context);
    }
}
