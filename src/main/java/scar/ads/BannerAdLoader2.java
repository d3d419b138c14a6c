/*
 * Loads a banner into an AdView placed inside a RelativeLayout. adView, container, adWidth and
 * adHeight must be set before requestAd, and callbackHolder must be a BannerAdContext.
 */
package scar.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdConfig;

public final class BannerAdLoader2 extends AdRequestLoader {
    public AdView adView;
    public RelativeLayout container;
    public int adWidth;
    public int adHeight;

    public BannerAdLoader2(Context paramContext, AdConfig paramAdConfig, Object paramObject, com.unity3d.scar.adapter.common.com3_2 paramAdErrorHandler, int freak) {
        super(paramContext, paramAdConfig, paramObject, paramAdErrorHandler, freak);
    }

    @Override
    public final void loadAd(AdRequest request) {
        AdView loadedAd = this.adView;
        RelativeLayout localRelativeLayout = this.container;
        // If either view is null, the call returns without adding anything and no request is made.
        if ((localRelativeLayout != null) && (loadedAd != null)) {
            localRelativeLayout.addView(loadedAd);
            // The view is added to the container before it is configured; the size comes from
            // adWidth and adHeight, so 320 and 50 give a 320x50 AdSize.
            loadedAd.setAdSize(new AdSize(this.adWidth, this.adHeight));
            loadedAd.setAdUnitId(this.adConfig.adUnitId);
            loadedAd.setAdListener(((BannerAdContext) this.callbackHolder).adListener);
            loadedAd.loadAd(request);
        }
    }
}
