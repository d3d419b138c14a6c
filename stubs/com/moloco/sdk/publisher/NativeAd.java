/* Stand-in for the Moloco SDK's native ad (the SDK is not in the app); called members only. */
package com.moloco.sdk.publisher;

public class NativeAd {
}
