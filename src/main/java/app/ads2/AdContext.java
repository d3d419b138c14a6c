/*
 * Bundles the Android context with the screen settings and the viewability store. The constructor
 * throws NullPointerException if settings or store is null, but it accepts a null context.
 */
package app.ads2;

import android.content.Context;

public final class AdContext {
    public final Context context;
    public final ScreenSize settings;
    public final ViewabilityTracker store;

    public AdContext(Context context, ScreenSize settings, ViewabilityTracker store) {
        settings.getClass();
        store.getClass();
        this.context = context;
        this.settings = settings;
        this.store = store;
    }
}
