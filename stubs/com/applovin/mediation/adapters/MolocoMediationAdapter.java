/* Stand-in for the AppLovin MAX Moloco adapter (neither SDK is in the app); called members only.
 * No network is started and no ad is loaded, so the adapter's steps do nothing. */
package com.applovin.mediation.adapters;

import android.view.View;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.NativeAd;

public class MolocoMediationAdapter {
    public static void super_(MolocoMediationAdapter adapter, MaxAdapter.OnCompletionListener listener, MolocoInitStatus status) {
    }

    public static void throw_(MolocoMediationAdapter adapter, MaxSignalCollectionListener listener, String bidToken,
            MolocoAdError.ErrorType error) {
    }

    /** The adapter's native ad. */
    public static class MaxMolocoNativeAd {
        public static void throws_(NativeAd nativeAd, View view) {
        }
    }
}
