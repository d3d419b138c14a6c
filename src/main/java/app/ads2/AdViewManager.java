package app.ads2;

import codec.BrowserContext;

/**
 * The SDK's ad view manager (LazyAdProvider's lazy, made by AdViewManagerFactory): the browser
 * context of the application its views are made in, and the session its events go through.
 */
public final class AdViewManager {
    public final BrowserContext browserContext;
    public final ValueTransformer session;

    public AdViewManager(BrowserContext browserContext, ValueTransformer session) {
        this.browserContext = browserContext;
        this.session = session;
    }
}
