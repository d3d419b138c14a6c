/*
 * Inline MRAID ad that loads markup from an ActivityRecord into an AdBindingHolder and manages
 * that holder's lifetime. Requests go to the factory's requestAd. Loads validate the record's
 * data, get a MraidViewCallback from the factory, configure an INLINE holder, store it and start
 * loading. The stored holder is what onPrepareToShow binds and what onDestroy destroys and clears;
 * MraidBannerAd extends this class to enforce banner sizes.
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
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

import load.LoadMode;

import mraid.AdBindingHolder;
import app.ads.view.MraidControllerConfig;
import app.ads.view.MraidPlacement;

public class MraidViewAd extends UnifiedViewAd implements MraidAdHandler {

    /**
     * Holder from the latest loadViewAd; null before any load and after onDestroy.
     */
    public AdBindingHolder mraidView;
    public final UnifiedViewAd adFactory;


    /**
     * The factory must also be a UnifiedViewAd for this cast; the field is cast back to
     * MraidViewAdFactory and MraidAdLoader where it is used.
     */
    public MraidViewAd(MraidViewAdFactory adFactory) {
        this.adFactory = (UnifiedViewAd) adFactory;
    }

    /**
     * Base request step with no size screen; MraidBannerAd overrides it to reject records that fit
     * neither at their own size nor scaled.
     */
    public void requestViewAd(
            Context context,
            UnifiedViewAdParams params,
            ActivityRecord record,
            UnifiedViewAdCallback callback,
            String additionalData
    ) {
        ((MraidAdLoader) adFactory).requestAd(context, params, record, callback, additionalData);
    }

    @Override
    public void requestAdWithCallback(
            Context c,
            UnifiedAdParams params,
            ActivityRecord data,
            UnifiedAdCallback callback,
            String additionalData
    ) {
        // Routes through requestViewAd, so a subclass override of that method also covers this
        // entry point.
        this.requestViewAd(c, (UnifiedViewAdParams) params, data, (UnifiedViewAdCallback) callback, additionalData);
    }

    @Override
    public void load(
            ContextProvider contextProvider,
            UnifiedAdParams params,
            AdUnitParams adUnitParams,
            UnifiedAdCallback callback
    ) {
        // Passes this object as the handler to ViewUtils2.loadMraidAd; adUnitParams must be an
        // ActivityRecord or the cast fails.
        ViewUtils2.loadMraidAd(
                contextProvider.getApplicationContext(),
                (UnifiedViewAdParams) params,
                (ActivityRecord) adUnitParams,
                (UnifiedViewAdCallback) callback,
                this
        );
    }

    public void loadViewAd(Context context, UnifiedViewAdParams adParams, ActivityRecord activityRecord, UnifiedViewAdCallback contentCallback) {
        // Invalid data fails with IncorrectAdunit before the factory callback or the holder is
        // made.
        if (!ViewFinder.isValid(activityRecord.data)) {
            contentCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        // This callback goes into the config's callback slot, where the fullscreen ad puts its
        // controller's loadListener instead.
        MraidViewCallback mraidCallback = ((MraidViewAdFactory) adFactory).createViewAd(adParams, activityRecord, contentCallback);

        // INLINE placement, and unlike the fullscreen config, no closeDelay is set.
        MraidControllerConfig controllerConfig = new MraidControllerConfig(MraidPlacement.INLINE);
        controllerConfig.markup = activityRecord.markup;
        controllerConfig.loadMode = activityRecord.fullLoad ? LoadMode.FullLoad : LoadMode.Stream;
        controllerConfig.volatileFlag = activityRecord.volatileFlag;
        controllerConfig.callback = mraidCallback;
        controllerConfig.baseUrl = activityRecord.baseUrl;

        AdBindingHolder adBindingHolder = new AdBindingHolder(context, controllerConfig);

        // Stored before load so onDestroy and prepareView can reach the holder while loading is
        // under way.
        this.mraidView = adBindingHolder;

        adBindingHolder.load(activityRecord.data);
    }

    @Override
    public void onDestroy() {
        // Clearing the field makes a second onDestroy, or a later prepareView, skip the holder.
        if (mraidView != null) {
            mraidView.destroy();
            mraidView = null;
        }
    }

    /**
     * Runs the base prepare step first, then calls bindView with null on the holder if one exists;
     * it is final, so subclasses keep this order.
     */
    public final void prepareView(Activity activity, UnifiedViewAdParams params) {
        super.onPrepareToShow(activity, params);
        if (mraidView != null) {
            mraidView.bindView(null);
        }
    }

    /**
     * Routes the generic hook into prepareView, with params cast to UnifiedViewAdParams.
     */
    @Override
    public void onPrepareToShow(Activity activity, UnifiedAdParams params) {
        prepareView(activity, (UnifiedViewAdParams) params);
    }

    @Override
    public void loadAd(Context context, UnifiedAdParams adParams, ActivityRecord activityRecord, UnifiedAdCallback contentCallback) {
        loadViewAd(context, (UnifiedViewAdParams) adParams, activityRecord, (UnifiedViewAdCallback) contentCallback);
    }
}
