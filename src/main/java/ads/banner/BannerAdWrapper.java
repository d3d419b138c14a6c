/*
 * Loads a banner into an AdView hosted in a RelativeLayout. The caller assigns adView,
 * adContainer, adWidth and adHeight before loadAd, which then adds the view to the container,
 * sizes it, and sets the unit ID from the config and the listener from the holder before starting
 * the request.
 */
package ads.banner;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.com3_2;

import ads.AdConfig;

import scar.ads.AdCallbackHolder;
import scar.ads.AdRequestLoader;

public final class BannerAdWrapper extends AdRequestLoader {
    public AdView adView;
    public RelativeLayout adContainer;
    public int adWidth;
    public int adHeight;

    public BannerAdWrapper(Context context, AdConfig callbackHolder, Object config, com3_2 errorHandler, int adType) {
        super(context, callbackHolder, config, errorHandler, adType);
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        AdView view = adView;
        RelativeLayout container = adContainer;
        // Returns without loading anything until both the view and the container have been
        // assigned.
        if (container == null || view == null) {
            return;
        }

        container.addView(view);
        // The size comes straight from the two int fields: 320 and 50 give a 320x50 banner, and
        // unset fields stay 0.
        AdSize adSize = new AdSize(adWidth, adHeight);
        view.setAdSize(adSize);
        String adUnitId = adConfig.adUnitId;
        view.setAdUnitId(adUnitId);
        // The callback holder must be a BannerAdHandlerHolder, or this cast throws
        // ClassCastException.
        AdListener adListener = ((BannerAdHandlerHolder) (AdCallbackHolder) callbackHolder).listener;
        view.setAdListener(adListener);
        view.loadAd(adRequest);
    }
}
