package app.ads2;

import android.content.Context;

/** What a video player's views are made with: the application context and the SDK's config. */
public final class ViewDependencies {
    public final Context context;
    public final AppConfig config;

    public ViewDependencies(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }
}
