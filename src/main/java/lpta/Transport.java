package lpta;

import com.appodeal.ads.networking.LoadingError;
import com.mobilefuse.sdk.AdError;

/**
 * How a MobileFuse error reads as a load failure: errors while the ad is on screen are show
 * failures, the rest fail the load.
 */
public final class Transport {

    private Transport() {
    }

    public static LoadingError toLoadingError(AdError error) {
        switch (error) {
            case AD_RUNTIME_ERROR:
            case AD_ALREADY_RENDERED:
                return LoadingError.ShowFailed;
            default:
                return LoadingError.InternalError;
        }
    }
}
