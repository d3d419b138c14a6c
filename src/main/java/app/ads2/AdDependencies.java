/*
 * Immutable bundle of nine collaborators that the constructor checks and stores in public final
 * fields, so other code can take them all from one object.
 */
package app.ads2;

import android.content.Context;

import app.tasks.SdkInfo;

public final class AdDependencies {
    public final Context context;
    public final ServiceProvider2 settings;
    public final AdResponse2 assets;
    public final PreferenceStore2 network;
    public final AdCacheBridge cache;
    public final SdkInfo webLoader;
    public final RequestExecutor tracker;
    public final OmidVideoTracker callbacks;
    public final ValueTransformer scheduler;

    public AdDependencies(Context context, ServiceProvider2 serviceProvider2, AdResponse2 composeScope, PreferenceStore2 preferenceStore2, AdCacheBridge adCacheBridge, SdkInfo sdkInfo, RequestExecutor requestExecutor, OmidVideoTracker omidVideoTracker, ValueTransformer valueTransformer) {
        // Each getClass() call throws NullPointerException on a null argument, so every argument
        // except context and sdkInfo must be non-null.
        serviceProvider2.getClass();
        composeScope.getClass();
        preferenceStore2.getClass();
        adCacheBridge.getClass();
        requestExecutor.getClass();
        omidVideoTracker.getClass();
        valueTransformer.getClass();
        this.context = context;
        // Fields follow constructor order but not parameter names: settings holds the
        // ServiceProvider2, assets the AdResponse2, network the PreferenceStore2 and webLoader the
        // SdkInfo.
        this.settings = serviceProvider2;
        this.assets = composeScope;
        this.network = preferenceStore2;
        this.cache = adCacheBridge;
        this.webLoader = sdkInfo;
        this.tracker = requestExecutor;
        this.callbacks = omidVideoTracker;
        this.scheduler = valueTransformer;
    }
}
