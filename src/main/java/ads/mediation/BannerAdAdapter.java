/*
 * Loads and tears down one Ad Manager banner view for the size given at construction. loadAd
 * creates a fresh AdManagerAdView, configures it from the ad unit config and starts a request. The
 * request builder and the listener tag both depend on the variant, and destroy releases the view.
 * The listener receives this adapter and the MultiRoleAdapter passed to loadAd, so load results
 * are reported through them rather than returned.
 */
package ads.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

import ads3.GamAdAdapter;
import ads3.AdUnitConfig;
import ads3.GamAdCache;

import app.adapter3.MultiRoleAdapter;

public final class BannerAdAdapter extends GamAdAdapter {
    /**
     * Holds the view from the latest loadAd. It is null before the first load and after destroy.
     */
    public AdManagerAdView adView;
    public final com.google.android.gms.ads.AdSize adSize;
    /**
     * Selects the request builder and the listener tag in loadAd; only 0 and 1 are matched
     * exactly, and all other values use the default branch.
     */
    public final int variant;

    public BannerAdAdapter(GamAdCache gamAdCache, AdsFormat format, AdUnitConfig adUnitConfig2, AdSize adSize, int i) {
        super(gamAdCache, format, adUnitConfig2);
        this.variant = i;
        this.adSize = adSize;
    }

    @Override
    public final void destroy() {
        // Destroys the view and then clears the field, so a second call finds null and does
        // nothing.
        switch (this.variant) {
            case 0:
                AdManagerAdView adManagerAdView = this.adView;
                if (adManagerAdView != null) {
                    adManagerAdView.destroy();
                    this.adView = null;
                    return;
                }
                return;
            case 1:
                AdManagerAdView adManagerAdView2 = this.adView;
                if (adManagerAdView2 != null) {
                    adManagerAdView2.destroy();
                    this.adView = null;
                    return;
                }
                return;
            default:
                AdManagerAdView adManagerAdView3 = this.adView;
                if (adManagerAdView3 != null) {
                    adManagerAdView3.destroy();
                    this.adView = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void loadAd(Context context, MultiRoleAdapter multiRoleAdapter) {
        switch (this.variant) {
            case 0:
                this.adView = new AdManagerAdView(context);
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the
                // banner fills whatever container it is added to.
                this.adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                AdManagerAdView adManagerAdView = this.adView;
                AdUnitConfig adUnitConfig2 = this.adUnitConfig;
                String str = adUnitConfig2.adUnitId;
                // The ad unit ID and size are set on the view before loadAd, because the Google
                // Mobile Ads SDK needs both before a request starts.
                adManagerAdView.setAdUnitId(str);
                // The last argument tags the listener: 1 here, 2 for variant 1 and 3 for the
                // default branch, one higher than the variant number in the first two cases.
                this.adView.setAdListener(new com.appodeal.ads.adapters.admobmediation.mrec.Com1_2(this, multiRoleAdapter, 1));
                this.adView.setAdSize(this.adSize);
                // Variant 0 builds its request with ActivitySummary.buildRequest, variant 1 with
                // ads.variant1.AdRequests and the default branch with ads.variant2.AdRequests.
                // Each builder is given the shared adCache and this config.
                AdManagerAdRequest request = ActivitySummary.buildRequest(this.adCache, adUnitConfig2);
                this.adView.loadAd(request);
                return;
            case 1:
                this.adView = new AdManagerAdView(context);
                this.adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                AdManagerAdView adManagerAdView2 = this.adView;
                AdUnitConfig adUnitConfig22 = this.adUnitConfig;
                String str2 = adUnitConfig22.adUnitId;
                adManagerAdView2.setAdUnitId(str2);
                this.adView.setAdListener(new com.appodeal.ads.adapters.admobmediation.mrec.Com1_2(this, multiRoleAdapter, 2));
                this.adView.setAdSize(this.adSize);
                AdManagerAdRequest request2 = ads.variant1.AdRequests.buildRequest(this.adCache, adUnitConfig22);
                this.adView.loadAd(request2);
                return;
            default:
                this.adView = new AdManagerAdView(context);
                this.adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                AdManagerAdView adManagerAdView3 = this.adView;
                AdUnitConfig adUnitConfig23 = this.adUnitConfig;
                String str3 = adUnitConfig23.adUnitId;
                adManagerAdView3.setAdUnitId(str3);
                this.adView.setAdListener(new com.appodeal.ads.adapters.admobmediation.mrec.Com1_2(this, multiRoleAdapter, 3));
                this.adView.setAdSize(this.adSize);
                AdManagerAdRequest request3 = ads.variant2.AdRequests.buildRequest(this.adCache, adUnitConfig23);
                this.adView.loadAd(request3);
                return;
        }
    }
}
