/*
 * Contract for an ad network adapter: it reports its version, initializes against an Android
 * context, reports readiness and builds ads.
 */
package adapter;

import core.AdContext;

import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads6.AdEventDispatcher;
import app.ads6.GamBaseAd;
import app.ads6.TaskScheduler;
import app.version2.Version;

public interface Adapter {

    Version getVersion();

    void initialize(Context context);

    boolean isReady(Context context);

    /**
     * Builds one ad for the given format and waterfall ad unit.
     */
    GamBaseAd createAd(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher adEventDispatcher);
}
