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
}
