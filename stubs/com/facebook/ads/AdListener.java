/* Stand-in for the Meta Audience Network SDK's ad listener (the SDK is not in the app); the callbacks its implementers take. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
