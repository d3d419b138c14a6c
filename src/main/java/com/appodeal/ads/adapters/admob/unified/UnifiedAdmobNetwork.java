package com.appodeal.ads.adapters.admob.unified;

import com.appodeal.ads.networking.LoadingError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdMob network as the adapters see it: how its load errors read as load failures.
 */
public final class UnifiedAdmobNetwork {

    private UnifiedAdmobNetwork() {
    }

    /** AdMob's codes: 0 internal, 1 invalid request, 2 network error, 3 no fill. */
    public static LoadingError mapError(LoadAdError error) {
        switch (error.getCode()) {
            case 1:
                return LoadingError.IncorrectAdunit;
            case 2:
                return LoadingError.ConnectionError;
            case LoadAdError.ERROR_CODE_NO_FILL:
                return LoadingError.NoFill;
            default:
                return LoadingError.InternalError;
        }
    }

    public static AdRequest createRequest() {
        return new AdRequest.Builder().build();
    }
}
