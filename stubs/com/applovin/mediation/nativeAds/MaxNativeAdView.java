// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the view of a native ad,
// inflated from the binder's layout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** A merged dispatcher's call on the view; no ad is ever shown, so it does nothing. */
    public static void default_(MaxNativeAdView view) {
    }

    /** A merged click handler's call for the ad; no ad is ever shown, so it does nothing. */
    public static void throws_(MaxNativeAd ad, android.view.View view) {
    }
}
