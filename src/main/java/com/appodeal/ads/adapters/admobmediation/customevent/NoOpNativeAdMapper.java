/*
 * A native ad mapper that adds nothing to what UnifiedNativeAdMapper already provides.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class NoOpNativeAdMapper extends UnifiedNativeAdMapper {
}
