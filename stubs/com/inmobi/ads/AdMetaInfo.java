/* Stand-in for the InMobi SDK's ad meta info (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.ads;

public class AdMetaInfo {
}
