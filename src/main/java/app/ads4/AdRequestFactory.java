/*
 * Builds AdMob ad requests. newRequestBuilder reads the request agent from appConfig, so appConfig
 * must be set before either method is called, and it attaches a network extras bundle for
 * AdMobAdapter. buildRequest sets an ad string only when it has one.
 */
package app.ads4;

import app.ads.AdContext;

import androidx.media3.exoplayer.hls.con_2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public AdContext appConfig;

    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(appConfig.requestAgent)
                .addNetworkExtrasBundle(AdMobAdapter.class, con_2.while_("query_info_type", "requester_type_5"));
    }

    public AdRequest buildRequest(String adString) {
        // An empty ad string gives a request without an ad string, and a null one throws here.
        if (adString.isEmpty()) {
            return newRequestBuilder().build();
        } else {
            return newRequestBuilder().setAdString(adString).build();
        }
    }

}
