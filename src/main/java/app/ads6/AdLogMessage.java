/*
 * Builds a cache log line for an AdManager. An id of 0 reports a removal and any other id reports
 * a store; both lines give the ad and the count of cached ads of its format.
 */
package app.ads6;

import events.ErrorEventSource;

public final class AdLogMessage implements ErrorEventSource {
    public final int id;
    public final AdManager manager;
    public final GamBaseAd ad;

    public AdLogMessage(AdManager manager, GamBaseAd ad, int i) {
        this.id = i;
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public final Object get() {
        int i = this.id;
        GamBaseAd ad = this.ad;
        AdManager adManager = this.manager;
        switch (i) {
            case 0:
                // The count is read when get runs, so it reflects the cache at that moment.
                return String.format("Remove ad from caches (%s, size - %s)", ad, Integer.valueOf(adManager.countAdsOfFormat(ad.format)));
            default:
                return String.format("Store ad (%s, size - %s)", ad, Integer.valueOf(adManager.countAdsOfFormat(ad.format)));
        }
    }
}
