/*
 * Handles the outcome of loading one ad unit in a waterfall. Each outcome is tracked, recorded as
 * a unit result on the loader, and followed by loadNextUnit so the waterfall continues. On success
 * the ad enters the shared AdManager under its listLock, either directly or by replacing a cheaper
 * cached ad of the same format once the loader's limit is reached. Any replaced ad is tracked and
 * released after the lock is left. On failure the ad is released and the next unit is pushed back
 * by this unit's sleepTimeAfter.
 */
package app.ads6;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import ads4.AdError2;
import app.config.HttpFacade;

public final class AdUnitResultHandler {
    public final DynamicWaterfallLoader loader;

    public AdUnitResultHandler(DynamicWaterfallLoader dynamicWaterfallLoader) {
        this.loader = dynamicWaterfallLoader;
    }

    public final void onLoadSuccess(GamBaseAd gamBaseAd, PriceInfo priceInfo) {
        DynamicWaterfallLoader dynamicWaterfallLoader = this.loader;
        Waterfall.Configuration.AdUnit adUnit = gamBaseAd.adUnit;
        int i = 0;
        dynamicWaterfallLoader.trackEvent(TrackEventType.AdUnitLoadFinish, adUnit, gamBaseAd, (AdError2) null);
        this.loader.trackEvent(TrackEventType.AdUnitWin, adUnit, gamBaseAd, (AdError2) null);
        this.loader.addUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, priceInfo, (AdError2) null);
        DynamicWaterfallLoader dynamicWaterfallLoader2 = this.loader;
        AdManager adManager = dynamicWaterfallLoader2.cache;
        int i2 = dynamicWaterfallLoader2.limit;
        GamBaseAd gamBaseAd2 = null;

        Object obj = adManager.listLock;
        synchronized (obj) {
            AdsFormat adsFormat = gamBaseAd.format;
            int countAdsOfFormat = adManager.countAdsOfFormat(adsFormat);

            // When the format limit is reached, the new ad only replaces a cheaper cached one
            if (countAdsOfFormat >= i2) {
                gamBaseAd2 = adManager.findLastUnmappedAd(adsFormat);

                // A candidate priced above the new ad blocks the swap, and the new ad is then not
                // cached at all. Example: with limit 2 and two cached ads, a candidate at 1.5
                // against a new ad at 2.0 is removed and replaced, while a candidate at 2.5 leaves
                // the cache unchanged.
                if (gamBaseAd2 == null || gamBaseAd2.adUnit.getPrice() > gamBaseAd.adUnit.getPrice()) {

                    gamBaseAd2 = null;
                } else {

                    HttpFacade.dispatch(adManager.logger, new ActivitySummary(gamBaseAd2, i));

                    adManager.removeAd(gamBaseAd2);
                    adManager.addAdToCache(gamBaseAd);
                }
            } else {

                adManager.addAdToCache(gamBaseAd);
            }
        }
        // The replaced ad is tracked and released only after the synchronized block ends, so
        // listLock is not held during these calls.
        if (gamBaseAd2 != null) {
            DynamicWaterfallLoader dynamicWaterfallLoader3 = this.loader;
            dynamicWaterfallLoader3.trackEvent(TrackEventType.AdUnitCheapestDequeued, gamBaseAd2.adUnit, gamBaseAd2, (AdError2) null);
            AdState dequeuedState = gamBaseAd2.state;
            // The flag passed to release is true when the ad's state is Shown or any later
            // constant in AdState order.
            gamBaseAd2.release(dequeuedState != null && dequeuedState.ordinal() >= AdState.Shown.ordinal());
        }
        LoadState loadState = this.loader.state;
        // Setting started tells finishWaterfall that a unit succeeded in this pass, so it will not
        // increment attempt, and attempt is reset to 0 here.
        loadState.started.set(true);
        loadState.controller.attempt.set(0);
        this.loader.loadNextUnit(null);
    }

    public final void onLoadFailure(GamBaseAd gamBaseAd, AdError2 adError2) {
        Waterfall.Configuration.AdUnit adUnit = gamBaseAd.adUnit;
        DynamicWaterfallLoader dynamicWaterfallLoader = this.loader;
        dynamicWaterfallLoader.trackEvent(TrackEventType.AdUnitLoadFinish, adUnit, gamBaseAd, adError2);
        dynamicWaterfallLoader.trackEvent(TrackEventType.AdUnitLoss, gamBaseAd.adUnit, gamBaseAd, (AdError2) null);
        dynamicWaterfallLoader.addUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, (PriceInfo) null, adError2);
        AdState adState = gamBaseAd.state;
        gamBaseAd.release(adState != null && adState.ordinal() >= AdState.Shown.ordinal());
        // The failed unit's sleepTimeAfter, or 0 when absent, becomes the extra delay that
        // loadNextUnit adds to the next unit's sleepTimeBefore.
        dynamicWaterfallLoader.loadNextUnit((long) (adUnit.hasSleepTimeAfter() ? adUnit.getSleepTimeAfter().getValue() : 0));
    }
}
