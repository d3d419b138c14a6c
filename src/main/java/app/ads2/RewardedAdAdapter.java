/*
 * Rewarded-ad subclass of BannerBase that builds a forwarding listener and an impression tracker
 * around itself, and decides how a load request goes ahead.
 */
package app.ads2;

import app.ads.RewardedAd;

public final class RewardedAdAdapter extends BannerBase {

    public final ImpressionTracker presenter;
    public final ForwardingListener callback;

    public RewardedAdAdapter(
            final ExecutorBackedController chartboostRewardedAdapter,
            org.bidon.chartboost.impl.com9_2 chartboostWrapper,
            final RewardedAd rewardedAd,
            final ImpressionProviders mAuctionProviders
            ) {
        // The base class receives an AdConfig fixed to the REWARDED type.
        super(rewardedAd,chartboostRewardedAdapter, chartboostWrapper,mAuctionProviders,new AdConfig(AdType3.REWARDED));
        callback = new ForwardingListener(this);
        presenter = new ImpressionTracker(this, chartboostWrapper, new  ExceptionThrower(this));
    }

    @Override
    public final VideoAdListener getPresenter() {
        return this.presenter;
    }

    @Override
    public final Object load() {
        // Three outcomes. A disabled account posts a failure action to the main thread and reports
        // an invalid config. With no active session, a no-cached-ad action is posted. Otherwise
        // the load is scheduled with the forwarding listener. Null is returned in every case.
        ExecutorBackedController adapter = (ExecutorBackedController) this.controller;
        RewardedAd ad = (RewardedAd) this.ad;
        ServiceProvider2 runner = adapter.handler;
        ForwardingListener listener = this.callback;
        listener.getClass();
        String location = ad.location;
        if(adapter.checkAccountDisabled(location)) {
            LoadFailureAction action = new LoadFailureAction(listener, ad);
            runner.runOnMainThread(action);
            adapter.reportInvalidConfig(PrimaryEventName.FINISH_FAILURE, RewardedType.REWARDED, location);
        } else {
            if(!adapter.hasActiveSession()) {
                NoCachedAdAction action = new NoCachedAdAction(listener, ad);
                runner.runOnMainThread(action);
                return null;
            }

            adapter.scheduleLoad(ad, listener);
        }

        return null;
    }

    /** The rewarded ad's load result, handed to the publisher's callback. */
    public final void handleCollectionItem(com.yandex.div2.e1_2 event, app.errors.ErrorInfo error) {
        ((app.ads.bridge.JsBridgeThrowCallback) ((BannerBase) this).callback).onCollectionItem(event, error);
    }
}
