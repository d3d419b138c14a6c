/* Stand-in for a bundled Appodeal IAB adapter internal (machine-made name); called members only. */
package com.appodeal.ads.adapters.iab.unified;

import android.content.Context;

import com.appodeal.ads.networking.LoadingError;

/** Hears how the IAB network's start went: started (abstract_, with what it made) or failed (implements_). */
public interface lpt1<T> {
    void abstract_(Context context, T result);

    void implements_(LoadingError error);
}
