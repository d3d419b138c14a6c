/* Stand-in for the MobileFuse SDK's bid token listener (the SDK is not in the app); called members only. */
package com.mobilefuse.sdk.internal;

/** Told the bid token that was made, or that none could be. */
public interface TokenGeneratorListener {
    void onTokenGenerated(String token);

    void onTokenGenerationFailed(String error);
}
