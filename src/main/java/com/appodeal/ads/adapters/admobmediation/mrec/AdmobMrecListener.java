/*
 * Forwards AdMob ad-view events to one of several targets, chosen by an integer mode. Mode 0, set
 * by the AdView constructor, drives a unified MREC callback: clicks become onAdClicked, and load
 * failures are printed and then reported through UnifiedAdmobNetwork.mapError. Modes 1 to 3 treat
 * the stored view as an AdHolder and record clicks and impressions on its tracker. Modes 4, 5 and
 * 6 treat it as an AdSession, AdRequestHandler or AdController, whose event listener receives
 * clicks and impressions and whose post queue receives load failures. The view and callback fields
 * are typed Object, so every branch casts them, and a target of the wrong type throws
 * ClassCastException.
 */
package com.appodeal.ads.adapters.admobmediation.mrec;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ExpirationHandler;

import callbacks.LoadCallback;

import controller.AdController;

import errors.AdLoadError;

import events.AdEventListener;
import events.DefaultAdEventListener;

import holder.AdHolder;

import request.AdRequestHandler;

import session.AdSession;
import session.SessionTask;

import tasks.IndexedTask;

import tracking.AdTracker;
import tracking.DefaultAdTracker;

public final class AdmobMrecListener extends AdListener {

    // Selects which source the events are forwarded to; 0 forwards to the MREC callback.
    public final int mode;
    /**
     * In mode 0 this holds the AdView; in other modes it holds the object whose tracker, event
     * listener or post queue receives events.
     */
    public final Object adView;
    /**
     * In mode 0 this is a UnifiedMrecCallback; in modes 1 to 3 it is a LoadCallback that is told
     * about load failures.
     */
    public final Object callback;

    public AdmobMrecListener(AdView adView, UnifiedMrecCallback callback) {
        this.mode = 0;
        this.adView = adView;
        this.callback = callback;
    }

    /**
     * The mode must match the runtime type of adView, because every handler casts it without
     * checking; passing mode 0 here would make the click and failure handlers cast callback to
     * UnifiedMrecCallback.
     */
    public AdmobMrecListener(ExpirationHandler.Listener adView, Object callback, int mode) {
        this.mode = mode;
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        // Mode 0 calls the superclass before the MREC callback. In the other modes, a null tracker
        // or event listener causes the click to be skipped without an error.
        switch (mode) {
            case 0:
                super.onAdClicked();
                ((UnifiedMrecCallback) this.callback).onAdClicked();
                return;
            case 1: {
                AdTracker tracker = ((AdHolder) adView).getTracker();
                if (tracker != null) {
                    ((DefaultAdTracker) tracker).trackClick();
                }
                return;
            }
            case 2: {
                AdTracker tracker = ((AdHolder) adView).getTracker();
                if (tracker != null) {
                    ((DefaultAdTracker) tracker).trackClick();
                }
                return;
            }
            case 3: {
                AdTracker tracker = ((AdHolder) adView).getTracker();
                if (tracker != null) {
                    ((DefaultAdTracker) tracker).trackClick();
                }
                return;
            }
            case 4: {
                AdEventListener listener = ((AdSession) adView).getEventListener();
                if (listener != null) {
                    ((DefaultAdEventListener) listener).onClick();
                }
                return;
            }
            case 5: {
                AdEventListener listener = ((AdRequestHandler) adView).getEventListener();
                if (listener != null) {
                    ((DefaultAdEventListener) listener).onClick();
                }
                return;
            }
            // This branch covers 6 and every value outside 0 to 5, so any unexpected mode is
            // treated as an AdController.
            default: {
                AdEventListener listener = ((AdController) adView).getEventListener();
                if (listener != null) {
                    ((DefaultAdEventListener) listener).onClick();
                }
                return;
            }
        }
    }

    @Override
    public void onAdClosed() {
        // Closing reaches the superclass only for mode 0 or values outside 1 to 6; modes 1 to 6
        // drop the event.
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                UnifiedAdCallback mrecCallback = (UnifiedMrecCallback) this.callback;
                mrecCallback.printError(loadAdError.getMessage(), loadAdError.getCode());
                mrecCallback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(loadAdError));
                return;
            }
            case 1: {
                // Modes 1 to 3 construct an AdLoadError from the SDK code and message, then signal
                // the failure through onLoadFailed, which takes no arguments.
                LoadCallback loadCallback = (LoadCallback) this.callback;
                new AdLoadError(AdLoadError.LOAD_FAILED, loadAdError.getCode(), loadAdError.getMessage());
                loadCallback.onLoadFailed();
                return;
            }
            case 2: {
                LoadCallback loadCallback = (LoadCallback) this.callback;
                new AdLoadError(AdLoadError.LOAD_FAILED, loadAdError.getCode(), loadAdError.getMessage());
                loadCallback.onLoadFailed();
                return;
            }
            case 3: {
                LoadCallback loadCallback = (LoadCallback) this.callback;
                new AdLoadError(AdLoadError.LOAD_FAILED, loadAdError.getCode(), loadAdError.getMessage());
                loadCallback.onLoadFailed();
                return;
            }
            // Modes 4 to 6 do not report the failure at once: they post a task carrying this
            // listener and the error onto the target, so the failure is handled whenever that task
            // runs.
            case 4:
                ((AdSession) adView).post(new IndexedTask(28, this, loadAdError));
                return;
            case 5:
                ((AdRequestHandler) adView).post(new SessionTask(7, this, loadAdError));
                return;
            // Mode 6 and any other unlisted value end up here and post to an AdController.
            default:
                ((AdController) adView).post(new SessionTask(27, this, loadAdError));
                return;
        }
    }

    @Override
    public void onAdImpression() {
        // Mode 0 records no impression here; along with values outside 1 to 6, it only reaches the
        // superclass.
        switch (mode) {
            case 1: {
                AdTracker tracker = ((AdHolder) adView).getTracker();
                if (tracker != null) {
                    ((DefaultAdTracker) tracker).trackImpression();
                }
                return;
            }
            case 2: {
                AdTracker tracker = ((AdHolder) adView).getTracker();
                if (tracker != null) {
                    ((DefaultAdTracker) tracker).trackImpression();
                }
                return;
            }
            case 3: {
                AdTracker tracker = ((AdHolder) adView).getTracker();
                if (tracker != null) {
                    ((DefaultAdTracker) tracker).trackImpression();
                }
                return;
            }
            case 4: {
                AdEventListener listener = ((AdSession) adView).getEventListener();
                if (listener != null) {
                    ((DefaultAdEventListener) listener).onImpression();
                }
                return;
            }
            case 5: {
                AdEventListener listener = ((AdRequestHandler) adView).getEventListener();
                if (listener != null) {
                    ((DefaultAdEventListener) listener).onImpression();
                }
                return;
            }
            case 6: {
                AdEventListener listener = ((AdController) adView).getEventListener();
                if (listener != null) {
                    ((DefaultAdEventListener) listener).onImpression();
                }
                return;
            }
            // Mode 0 and any value outside 1 to 6 take this branch.
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public void onAdOpened() {
        // Opening follows the same rule as closing: only mode 0 or values outside 1 to 6 reach the
        // superclass.
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
