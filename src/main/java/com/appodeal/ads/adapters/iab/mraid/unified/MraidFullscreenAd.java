/*
 * Fullscreen MRAID ad that builds an interstitial controller from an ActivityRecord and shows it
 * through MraidActivity. Requests go straight to the factory. Loading checks the record's data,
 * asks the factory for a MraidFullscreenCallback, configures a binding holder from the record, and
 * stores the controller before starting the load. Both show and onDestroy work on that stored
 * controller, so a load must come before show.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import android.app.Activity;
import android.content.Context;

import app.ads2.ViewFinder;
import app.ads2.ViewUtils2;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.ralrero.iab.mraid.MraidActivity;

import load.LoadMode;

import mraid.AdBindingHolder;
import app.ads.view.MraidControllerConfig;
import app.ads.view.MraidFullscreenController;
import app.ads.view.MraidPlacement;

public final class MraidFullscreenAd extends UnifiedFullscreenAd implements MraidAdHandler {

    /**
     * Null until startFullscreenLoad runs; show passes it on as it is.
     */
    public MraidFullscreenController mraidController;
    public final UnifiedFullscreenAd adFactory;

    /**
     * The factory must also be a UnifiedFullscreenAd or this cast throws ClassCastException; later
     * code casts the field back to MraidFullscreenFactory and MraidAdLoader.
     */
    public MraidFullscreenAd(MraidFullscreenFactory adFactory) {
        super();
        this.adFactory = (UnifiedFullscreenAd) adFactory;
    }

    /**
     * Goes straight to the factory's requestAd with no size screen, unlike banners; params and
     * callback must be the fullscreen types.
     */
    @Override
    public void requestAdWithCallback(
            Context c,
            UnifiedAdParams params,
            ActivityRecord data,
            UnifiedAdCallback callback,
            String additionalData
    ) {
        ((MraidAdLoader) this.adFactory).requestAd(c, (UnifiedFullscreenAdParams) params, data, (UnifiedFullscreenAdCallback) callback, additionalData);
    }

    @Override
    public void loadAd(
            Context context,
            UnifiedAdParams params,
            ActivityRecord activityRecord,
            UnifiedAdCallback callback
    ) {
        startFullscreenLoad(context, (UnifiedFullscreenAdParams) params, activityRecord, (UnifiedFullscreenAdCallback) callback);
    }

    /**
     * Hands this object as the handler to ViewUtils2.loadMraidAd, with the application context;
     * adUnitParams must be an ActivityRecord or the cast fails.
     */
    @Override
    public void load(
            ContextProvider contextProvider,
            UnifiedAdParams params,
            AdUnitParams adUnitParams,
            UnifiedAdCallback callback
    ) {
        ViewUtils2.loadMraidAd(
                contextProvider.getApplicationContext(),
                (UnifiedFullscreenAdParams) params,
                (ActivityRecord) adUnitParams,
                (UnifiedFullscreenAdCallback) callback,
                this
        );
    }


    @Override
    public void onDestroy() {
        if (mraidController != null) {
            mraidController.destroy();
        }
    }

    /**
     * Validates the record's data, builds the controller and its binding holder, stores the
     * controller, and only then starts loading.
     */
    public void startFullscreenLoad(
            Context context,
            UnifiedFullscreenAdParams params,
            ActivityRecord activityRecord,
            UnifiedFullscreenAdCallback contentCallback) {
        // Invalid data fails with IncorrectAdunit before any callback or controller is created.
        if (!ViewFinder.isValid(activityRecord.data)) {
            contentCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        MraidFullscreenCallback fullscreenCallback = ((MraidFullscreenFactory) adFactory).createFullscreenAd(context, params, activityRecord, contentCallback);
        MraidFullscreenController fullscreenController = new MraidFullscreenController();

        MraidControllerConfig controllerConfig = new MraidControllerConfig(MraidPlacement.INTERSTITIAL);
        controllerConfig.markup = activityRecord.markup;
        // A true fullLoad selects LoadMode.FullLoad; false selects Stream.
        controllerConfig.loadMode = activityRecord.fullLoad ? LoadMode.FullLoad : LoadMode.Stream;
        controllerConfig.volatileFlag = activityRecord.volatileFlag;
        // The factory-made callback becomes the controller's event listener, while the holder's
        // config gets the controller's own loadListener in its callback slot.
        fullscreenController.eventListener = fullscreenCallback;
        controllerConfig.closeDelay = activityRecord.closeDelay;
        controllerConfig.baseUrl = activityRecord.baseUrl;
        controllerConfig.callback = fullscreenController.loadListener;

        fullscreenController.bindingHolder = new AdBindingHolder(context, controllerConfig);

        // Stored before load starts, so onDestroy can reach the controller while loading is under
        // way and show can find it.
        this.mraidController = fullscreenController;

        fullscreenController.bindingHolder.load(activityRecord.data);
    }

    /**
     * Passes the stored controller and the factory's view factory to MraidActivity.extends_.
     */
    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        MraidActivity.extends_(activity, mraidController, ((MraidFullscreenFactory) adFactory).getViewFactory());
    }
}
