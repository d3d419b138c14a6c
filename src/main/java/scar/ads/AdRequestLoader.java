/*
 * Base loader that builds a Google Mobile Ads AdRequest and hands it to the subclass's loadAd.
 * requestAd chooses how to build the request from adFormat: format 0 asks requestFactory, used as
 * an AdRequestFactory, and any other format builds it inline with a query-type extra. Before
 * loading, a non-null callback is stored in callbackHolder, which must already hold an
 * AdCallbackHolder. loadedAd is shared state that FullScreenAdLoader reads when showing.
 */
package scar.ads;

import app.ads.AdContext;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ads.AdConfig;
import app.adapter3.MultiRoleAdapter;
import app.ads4.AdRequestFactory;
import app.state.ViewStateHolder;

public abstract class AdRequestLoader {
    /**
     * Untyped; FullScreenAdLoader casts it to the interstitial or rewarded ad type, depending on
     * its adType.
     */
    public Object loadedAd;
    public Object callbackHolder;
    public final AdConfig adConfig;
    public final Context context;
    /**
     * Typed as Object because its class depends on adFormat: AdRequestFactory for format 0 and
     * ViewStateHolder for any other.
     */
    public final Object requestFactory;
    public final com.unity3d.scar.adapter.common.com3_2 errorHandler;
    public final int adFormat;

    public AdRequestLoader(Context context, AdConfig adConfig, Object factory, com.unity3d.scar.adapter.common.com3_2 errorHandler, int freakyNum) {
        this.adFormat = freakyNum;
        this.context = context;
        this.adConfig = adConfig;
        this.requestFactory = factory;
        this.errorHandler = errorHandler;
    }

    public abstract void loadAd(AdRequest paramAdRequest);

    // Format 0 lets the factory build the request; any other format builds it here with the SCAR query extras.
    final public void requestAd(MultiRoleAdapter callback) {
        switch (this.adFormat) {
            case 0: {
                final AdRequest request = ((AdRequestFactory) this.requestFactory).buildRequest(this.adConfig.adString);
                // A null callback leaves the holder's previous callback in place; the store
                // happens before loadAd.
                if (callback != null) ((AdCallbackHolder) this.callbackHolder).callback = callback;
                this.loadAd(request);
                break;
            }
            default: {
                final ViewStateHolder stateHolder = (ViewStateHolder) this.requestFactory;
                final String adString = this.adConfig.adString;
                AdContext adContext = stateHolder.state;
                AdRequest request;
                // Both branches attach a Bundle with query_info_type set to requester_type_5 for
                // the AdMob adapter. Only a non-empty adString is set on the builder, so an empty
                // one gives a request without it. adString must not be null, since isEmpty is
                // called on it.
                if (adString.isEmpty()) {
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    requestBuilder.setRequestAgent(adContext.requestAgent);
                    Bundle extras = new Bundle();
                    extras.putString("query_info_type", "requester_type_5");
                    requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    request = requestBuilder.build();
                } else {
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    requestBuilder.setRequestAgent(adContext.requestAgent);
                    Bundle extras = new Bundle();
                    extras.putString("query_info_type", "requester_type_5");
                    requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    request = requestBuilder.setAdString(adString).build();
                }
                if (callback != null) ((AdCallbackHolder) this.callbackHolder).callback = callback;
                this.loadAd(request);
                break;
            }
        }
    }
}
