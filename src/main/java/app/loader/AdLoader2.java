package app.loader;

import android.content.Context;

import ads.model.AdRequest2;

/**
 * Loads the ad of a request, with the application context.
 */
public final class AdLoader2 {
    public final Context context;
    public final AdRequest2 request;

    public AdLoader2(Context context, AdRequest2 request) {
        this.context = context;
        this.request = request;
    }

    /**
     * Stops the loader once its ad has finished (the full-screen ad's finish). Nothing in the app starts a load
     * on it, so there is no load to cancel.
     */
    public final void stop() {
    }
}
