/*
 * Loads an ad by launching a coroutine in the given scope, and exposes whether an ad is loaded as
 * a StateFlow of Boolean that starts at false. loadAd passes this loader, the timeout and the
 * callback to an ActivityRecord, which runs as the launched block. isLoaded returns the same flow
 * object that loadedState holds.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.LoadCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoader2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdRenderer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdLoaderImpl implements AdLoader2 {

    public final String source;
    public final CoroutineScope scope;
    public final AdRenderer renderer;
    public final MutableStateFlow loadedState;
    public final MutableStateFlow loadedFlow;

    public AdLoaderImpl(String source, kotlinx.coroutines.CoroutineScope scope, AdRenderer renderer) {
        // Calling getClass on each argument throws NullPointerException during construction when
        // that argument is null.
        source.getClass();
        scope.getClass();
        renderer.getClass();
        this.source = source;
        this.scope = scope;
        this.renderer = renderer;
        this.loadedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // loadedFlow refers to the same object as loadedState, so a value set through one is seen
        // through the other.
        this.loadedFlow = this.loadedState;
    }

    @Override
    public final StateFlow isLoaded() {
        return this.loadedFlow;
    }

    @Override
    public final void loadAd(long timeout, LoadCallback loadCallback) {
        ActivityRecord loadRecord = new ActivityRecord(this, timeout, loadCallback, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadRecord);
    }
}
