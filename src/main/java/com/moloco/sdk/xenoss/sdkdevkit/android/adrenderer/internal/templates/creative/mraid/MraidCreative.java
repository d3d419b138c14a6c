/*
 * Drives an MRAID creative through a bridge over the ad renderer, alongside a controller that
 * shares this object's main-dispatcher scope. After construction, initBridge sends the supports
 * list, the current state and the interstitial placement type as script calls, then sends the
 * controller's current properties. Last, it starts collecting the controller's updates and
 * properties flows in that scope, so later changes reach the page through the two handlers.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import android.content.Context;

import androidx.room.con_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ViewabilityState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidProperties;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.PlacementType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler;

import dispatching.DispatcherHolder;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import mainthread.MainDispatcherProvider;

import org.json.JSONObject;
import kotlinx.coroutines.Dispatchers;

public final class MraidCreative implements MraidCreativeHandler {

    public final Context context;
    public final AdRenderer renderer;
    public final EventHandler eventHandler;
    public final kotlinx.coroutines.CoroutineScope transport;
    public final MraidBridge bridge;
    public final JsListener jsListener;
    public MraidState2 state;
    public final MraidController mraidStore;
    public final MutableStateFlow settings;
    public final MutableStateFlow settingsState;

    public MraidCreative(Context context, AdRenderer adRenderer, EventHandler eventHandler) {
        this.context = context;
        this.renderer = adRenderer;
        this.eventHandler = eventHandler;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // This scope runs on MainDispatcherProvider.dispatcher and is also handed to the
        // controller; initBridge launches its flow collectors in it.
        this.transport = CoroutineScopeKt.CoroutineScope(MainDispatcherProvider.dispatcher);
        this.bridge = new MraidBridge(adRenderer);
        this.jsListener = new JsListener(context, this);
        this.state = MraidState2.Default;
        this.mraidStore = new MraidController(adRenderer, context, transport);
        // Starts with a view state built from true and ViewabilityState.None; settingsState refers
        // to the same flow object.
        this.settings = StateFlowKt.MutableStateFlow(new MraidViewState(true, ViewabilityState.None));
        this.settingsState = settings;
    }

    // Pushes the initial MRAID state to the page and starts collecting the controller's flows.
    public final void initBridge() {
        // Resets to Default so the setState script below reports Default even if the field was
        // changed before this call.
        this.state = MraidState2.Default;
        MraidBridge bridge = this.bridge;
        // The scripts run in this order, so the page receives supports, state and placement type
        // before any property data.
        bridge.runScript("mraidbridge.setSupports(false,false,false,false,true)");
        // JSONObject.quote wraps the value in double quotes and escapes it, which makes it a valid
        // JavaScript string argument.
        bridge.runScript("mraidbridge.setState(" + JSONObject.quote(this.state.value) + ")");
        bridge.runScript("mraidbridge.setPlacementType(" + JSONObject.quote(PlacementType.Interstitial.value) + ")");
        MraidController mraidStore = this.mraidStore;
        // Sends the properties snapshot held at this moment, so the page has data before the
        // collector below delivers later values.
        bridge.sendProperties(((MraidProperties) mraidStore.propertiesFlow.getValue()).data);
        UpdatesHandler updatesHandler = new UpdatesHandler(this, null);
        // launchIn starts collection in transport and returns without waiting; each call of
        // initBridge launches another pair of collectors.
        FlowKt.launchIn(new con_2(mraidStore.updatesFlow, updatesHandler, 3), this.transport);
        PropertiesHandler propertiesHandler = new PropertiesHandler(this, null);
        FlowKt.launchIn(new con_2(mraidStore.propertiesFlow, propertiesHandler, 3), this.transport);
    }
}
