/* Stand-in for the AppLovin MAX Google adapter (the SDK is not in the app); called members only.
 * No network is started and no ad is loaded, so the adapter's steps do nothing. */
package com.applovin.mediation.adapters;

import android.content.Context;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.MediaView;

public class GoogleMediationAdapter {
    public static void default_(GoogleMediationAdapter adapter, MaxAdapter.OnCompletionListener listener, InitializationStatus status) {
    }

    /** The adapter's media view that measures itself; no native ad is shown, so the step does nothing. */
    public static class AutoMeasuringMediaView extends MediaView {
        public AutoMeasuringMediaView(Context context) {
            super(context);
        }

        public static void throws_(AutoMeasuringMediaView view) {
        }
    }
}
