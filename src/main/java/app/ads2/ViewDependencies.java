package app.ads2;

import android.content.Context;

/** What a video player's views are made with: the application context and the SDK's config part. */
public final class ViewDependencies {
    public final Context context;
    public final Object configDependencies;

    public ViewDependencies(Context context, Object configDependencies) {
        this.context = context;
        this.configDependencies = configDependencies;
    }
}
