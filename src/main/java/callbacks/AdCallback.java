package callbacks;

import ads4.AdError2;

/**
 * What a network adapter tells the ad it serves: loading failed, shown, show failed, clicked,
 * expired.
 */
public interface AdCallback {
    void onAdLoadFailed(AdError2 error);

    void onAdShown();

    void onAdShowFailed(AdError2 error);

    void onAdClicked();

    void onAdExpired();
}
