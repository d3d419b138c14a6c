/* Stand-in for a class of the Pangle SDK (the SDK is not in the app); called members only. */
package com.bytedance.sdk.openadsdk.api.banner;

/** A banner request. */
public final class PAGBannerRequest {
}
