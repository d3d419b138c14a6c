package adload;

import ads4.AdError2;

/**
 * Hears that an ad load failed, with the reason.
 */
public interface AdLoadListener {
    void onAdLoadFailed(AdError2 error);
}
