/* Stand-in for a type of the Audience Network SDK (the SDK is not in the app); called members only. */
package com.facebook.ads.internal.api;

import android.content.Context;

/** What an ad view was made with. */
public class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
