/*
 * Takes an ad's display size from the ad view description in the signal's payload; the signal must
 * be an ads.AdDataWrapper or the cast fails.
 */
package io.bidmachine;

import android.util.Size;

import androidx.annotation.NonNull;

public final class ViewSizeResolver extends ad.display.DisplayAdFactory {

    public ViewSizeResolver(final boolean b) {
        super(b);
    }

    @NonNull
    @Override
    public final Size getSize(@NonNull final ContextProvider contextProvider, @NonNull final data.AdDataSignal adDataSignal) {
        return ((ads.AdDataWrapper) adDataSignal).getPayload().adView.toSize();
    }
}
