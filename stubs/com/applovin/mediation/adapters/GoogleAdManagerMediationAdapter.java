/* Stand-in for the AppLovin MAX Google Ad Manager adapter (the SDK is not in the app); called members only. */
package com.applovin.mediation.adapters;

import android.content.Context;

import com.google.android.gms.ads.nativead.MediaView;

public class GoogleAdManagerMediationAdapter {
    /** The adapter's media view that measures itself; no native ad is shown, so the step does nothing. */
    public static class AutoMeasuringMediaView extends MediaView {
        public AutoMeasuringMediaView(Context context) {
            super(context);
        }

        public static void throws_(AutoMeasuringMediaView view) {
        }
    }
}
