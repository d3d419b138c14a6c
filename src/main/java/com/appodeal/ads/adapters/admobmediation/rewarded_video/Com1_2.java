/*
 * Receives rewarded-ad load results and routes them by an integer selector fixed at construction.
 * Selector 0 serves the unified rewarded adapter: c is its callback and d the ad container.
 * Selectors 1 to 3 hand failures to the load handler in d. Selectors 4 and up post results as
 * tasks to the ad wrapper in c, so the work runs through that wrapper's post. The fields are final
 * and set only in the constructors, so each instance keeps one role for its whole life.
 */
package com.appodeal.ads.adapters.admobmediation.rewarded_video;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdContainer;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ExpirationHandler;

import loader.AdLoadHandler;

import ads.adapter.MainTask;
import ads.admob.AdCallbackTask;
import app.ads6.GamBaseAd;

import errors.AdLoadError;


public final class Com1_2 extends RewardedAdLoadCallback {
    // Selects which of the handled callers this instance serves
    public final int final_;
    /**
     * Holds the callback, listener or ad wrapper, cast per selector, so a value of the wrong type
     * fails with ClassCastException when its branch runs.
     */
    public final Object c;
    /**
     * Holds the container or load handler; only selectors 0 to 3 read it.
     */
    public final Object d;

    /**
     * Used by the unified rewarded adapter; it fixes selector 0, so c must be a
     * UnifiedRewardedCallback and d the container that receives the loaded ad.
     */
    public Com1_2(UnifiedRewardedCallback callback, UnifiedAdContainer container) {
        final_ = 0;
        c = callback;
        d = container;
    }

    /**
     * The type argument becomes the selector, and the listener is kept untyped in c; for type 4
     * and above both callbacks cast c to GamBaseAd, so those callers must pass one.
     */
    public Com1_2(ExpirationHandler.Listener listener, Object target, int type) {
        final_ = type;
        this.c = listener;
        this.d = target;
    }

    /**
     * Selector 0 keeps the loaded ad in the container d and tells the callback c; selectors 4 to 6
     * post it to the ad wrapper in c, as their failures are posted; the others take no action.
     */
    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (final_) {
            case 0:
                ((UnifiedAdContainer) this.d).set(ad);
                ((UnifiedRewardedCallback) this.c).onAdLoaded();
                return;
            case 4:
                ((GamBaseAd) this.c).post(new MainTask(4, this, ad));
                return;
            case 5:
                ((GamBaseAd) this.c).post(new MainTask(12, this, ad));
                return;
            case 6:
                ((GamBaseAd) this.c).post(new AdCallbackTask(3, this, ad));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (final_) {
            case 0: {
                // Calls the base method first, then prints the raw message and code, and only then
                // reports the error mapped by UnifiedAdmobNetwork.
                super.onAdFailedToLoad(error);
                UnifiedAdCallback callback = (UnifiedRewardedCallback) this.c;
                callback.printError(error.getMessage(), error.getCode());
                callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(error));
                return;
            }
            case 1: {
                AdLoadHandler handler = (AdLoadHandler) this.d;
                new AdLoadError(AdLoadError.LOAD_FAILED, error.getCode(), error.getMessage());
                // The handler gets no code or message, only the fact that loading failed.
                handler.onLoadFailed();
                return;
            }
            case 2: {
                AdLoadHandler handler = (AdLoadHandler) this.d;
                new AdLoadError(AdLoadError.LOAD_FAILED, error.getCode(), error.getMessage());
                handler.onLoadFailed();
                return;
            }
            case 3: {
                AdLoadHandler handler = (AdLoadHandler) this.d;
                new AdLoadError(AdLoadError.LOAD_FAILED, error.getCode(), error.getMessage());
                handler.onLoadFailed();
                return;
            }
            case 4:
                ((GamBaseAd) this.c).post(new MainTask(3, this, error));
                return;
            case 5:
                ((GamBaseAd) this.c).post(new MainTask(13, this, error));
                return;
            // Every selector above 5 lands here, so c must be the ad wrapper (a GamBaseAd) for those.
            default:
                ((GamBaseAd) this.c).post(new AdCallbackTask(2, this, error));
                return;
        }
    }
}
