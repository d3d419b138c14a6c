package app.ads6;

import events.ErrorEventSource;

/**
 * A lazy log entry for one step of a waterfall loader: the step kind and the loader, joined only
 * when the logger asks for the text.
 */
public final class AdRequest2 implements ErrorEventSource {
    public final DynamicWaterfallLoader loader;
    public final int kind;

    public AdRequest2(DynamicWaterfallLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.kind + " (" + this.loader.adsFormat + ", " + this.loader.waterfallId + ")";
    }
}
