/*
 * Builds one VAST rendering session from a WatchFileType config and an optional VastCreative,
 * wiring a coroutine scope, a ResultWrapper state holder, an ArcGeometry built from the owner
 * fragment and three converted config fields, an event flow, an ErrorInfo and an AdRequest2
 * renderer. The scope created in the constructor is shared by the state holder and the renderer.
 * State is read through getStateFlow and cleared with reset, both delegating to the state holder,
 * while destroy cancels the shared scope and then destroys the renderer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import app.media.ResultWrapper;

import dispatch.DispatcherHolder;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdBindingHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ErrorInfo;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.SdkConfigParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WatchFileType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.SleepDetailsNavDirections;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.BloodPressureRecord;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdRequest2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastCreative;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdOwnerFragment;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.f1_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import scope.ScopeContext;

import tracking.ArcGeometry;
import kotlinx.coroutines.Dispatchers;

public final class VastRenderSession implements VastRenderer, AdBindingHolder {
    public final WatchFileType config;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final MutableSharedFlow eventFlow;
    public final ErrorInfo errorInfo;
    public final SleepDetailsNavDirections listener;
    public final String name;

    public final ArcGeometry params;
    public final AdRequest2 renderer;
    public final ResultWrapper stateHolder;
    public final MutableSharedFlow stateFlow;

   public VastRenderSession(WatchFileType config, VastCreative vastCreative, int slot, Context context, AdOwnerFragment ownerFragment, SdkConfigParams sdkConfigParams, SleepDetailsNavDirections listener) {
        super();
        this.config = config;
        this.listener = listener;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // One scope is created here and handed to both the state holder and the renderer, so
        // cancelling it in destroy cancels coroutines either one launched in it.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(ScopeContext.context);
        this.stateHolder = new ResultWrapper(this.coroutineScope, slot);
        this.params = new ArcGeometry(ownerFragment, conversion.Logger2.convert(config.nodeInfo), conversion.Logger2.convert(config.eventTypes), conversion.Logger2.convert(config.creatives));
        // No replay and no extra buffer: an emit suspends until every current subscriber takes the
        // value, and returns at once when there are none.
        MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = eventFlow;

        // stateFlow is the same object as eventFlow, not a separate flow.
        this.stateFlow = eventFlow;
        this.name = config.name;
        this.errorInfo = new ErrorInfo(config.types, config.urls, config.tracking,
                config.impression);

        String mediaUrl2 = null;
        // With a null creative, media, width, height and apiFramework all reach the renderer as
        // null, alongside the media URL argument, which is always null.
        BloodPressureRecord vastMediaUrl = vastCreative != null ? vastCreative.media : null;
        Integer width = vastCreative != null ? vastCreative.width : null;
        Integer height = vastCreative != null ? vastCreative.height : null;
        String apiFramework = vastCreative != null ? vastCreative.apiFramework : null;

        this.renderer = new AdRequest2(vastMediaUrl, width, height, apiFramework,
                this.coroutineScope, context, ownerFragment, sdkConfigParams, mediaUrl2, null);
    }

    @Override
    public void destroy() {
        CoroutineScopeKt.cancel(this.coroutineScope, null);
        this.renderer.destroy();
    }

    @Override
    public StateFlow getStateFlow() {
        // Reads the state holder's flow and casts it to f1_2 before returning it as a StateFlow.
        return (f1_2) this.stateHolder.stateFlow;
    }

    @Override
    public void reset() {
        this.stateHolder.reset();
    }
}
