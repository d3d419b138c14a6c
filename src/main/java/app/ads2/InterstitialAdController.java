/*
 * Controls loading of one interstitial ad: startLoad either fails at once on the main thread or
 * hands the ad and its callbacks to the executor-backed controller, while the presenter tracks
 * impressions.
 */
package app.ads2;

import app.ads.InterstitialAd;

public final class InterstitialAdController extends BannerBase {
    public final DelegatingCallbacks callbacks;
    public final ImpressionTracker presenter;

    public InterstitialAdController(ExecutorBackedController executorController, org.bidon.chartboost.impl.com7 adapter, InterstitialAd interstitialAd2, ImpressionProviders impressionProviders) {
        // The super constructor receives the arguments before the null checks below run, with a
        // config fixed to the interstitial type.
        super(interstitialAd2, executorController, adapter, impressionProviders, new AdConfig(AdType3.INTERSTITIAL));
        executorController.getClass();
        impressionProviders.getClass();
        this.callbacks = new DelegatingCallbacks(this);
        final NoOpAction noOpAction = NoOpAction.INSTANCE;
        noOpAction.getClass();
        this.presenter = new ImpressionTracker(this, adapter, noOpAction);
    }

    @Override
    public final VideoAdListener getPresenter() {
        return this.presenter;
    }

    @Override
    public final Object startLoad() {
        // Casts the base class's controller and ad fields; a different runtime type throws
        // ClassCastException.
        ExecutorBackedController executorController = (ExecutorBackedController) this.controller;
        InterstitialAd forAd = (InterstitialAd) this.ad;
        ServiceProvider2 serviceProvider2 = executorController.handler;
        DelegatingCallbacks callbacksRef = this.callbacks;
        callbacksRef.getClass();
        String placement = forAd.location;
        // Checks run in order: a disabled account posts a no-session failure and reports an
        // invalid config, a missing session posts a no-cached-ad failure, and only otherwise is a
        // load scheduled.
        if (executorController.checkAccountDisabled(placement)) {
            NoSessionAction action = new NoSessionAction(callbacksRef, forAd);
            ((MainThreadRunner) serviceProvider2).runOnMainThread(action);
            executorController.reportInvalidConfig(PrimaryEventName.FINISH_FAILURE, InterstitialFormat.INTERSTITIAL, placement);
        } else if (!executorController.hasActiveSession()) {
            InterstitialNoCachedAdAction action = new InterstitialNoCachedAdAction(callbacksRef, forAd);
            ((MainThreadRunner) serviceProvider2).runOnMainThread(action);
        } else {
            executorController.scheduleLoad(forAd, callbacksRef);
        }
        // The result is always null; outcomes reach the publisher only through the callbacks.
        return null;
    }

    /** The interstitial's load result, handed to the publisher's callback. */
    public final void attachListener(com.yandex.div2.e1_2 event, app.errors.ErrorInfo error) {
        ((app.ads.bridge.JsBridgeDefaultCallback) callback).attachListener(event, error);
    }
}
