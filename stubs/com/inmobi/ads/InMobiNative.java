/* Stand-in for a InMobi SDK's native ad (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.ads;

public class InMobiNative {
}
