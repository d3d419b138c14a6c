/*
 * Collects the ad service's dependencies from a Context: a loader wrapping the lifecycle tracker
 * taken from the shared dependency registry, the default error-handler singleton, and the
 * application context.
 */
package app.ads2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class AdServiceProvider {

    public final kotlin.jvm.functions.Function0 loader;
    public final kotlin.jvm.functions.Function0 onError;
    public final Context appContext;

    public AdServiceProvider(Context context) {
        AppLifecycleTracker lifecycle = (AppLifecycleTracker) ((ServiceModule) DependencyRegistry.instance
                .modules
                .get()).lifecycleTracker.getValue();

        kotlin.jvm.functions.Function0 loader = new MediaSourceFactoryProvider(lifecycle);
        DefaultErrorHandler onError = DefaultErrorHandler.INSTANCE;

        // Each getClass call throws NullPointerException on a null value before any field is
        // assigned.
        context.getClass();
        lifecycle.getClass();
        onError.getClass();

        this.loader = loader;
        this.onError = onError;

        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
    }
}
