/*
 * Callback contract for ad lifecycle events. Each method receives the ad that raised the event as
 * a plain Object, and some also pass a payload: errors and impressions as StringValue2, extras as
 * AdExtras, rewards as PrivacySheetParams.
 */
package ads2;

import ads.model.AdExtras;
import ads.model.PrivacySheetParams;
import ads.model.StringValue2;

public interface AdListener2 {
    void onAdClicked(Object sourceAd);

    void onAdClosed(Object sourceAd);

    void onAdCompleted(Object sourceAd);

    void onAdError(Object sourceAd, StringValue2 error);

    void onAdExpired(Object sourceAd);

    void onAdExtra(Object sourceAd, AdExtras extra);

    void onAdImpressed(Object sourceAd, StringValue2 impression);

    void onAdLoaded(Object sourceAd);

    void onAdReward(Object sourceAd, PrivacySheetParams reward);

    void onAdStarted(Object sourceAd);

    void onAdDismissed(Object sourceAd);
}
