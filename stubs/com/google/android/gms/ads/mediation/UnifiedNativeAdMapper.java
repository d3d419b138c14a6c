/* Stand-in for Google Mobile Ads mediation API: the types a custom-event adapter hands back to AdMob (AdMob here never fills, so it never asks for one). */
package com.google.android.gms.ads.mediation;

/** A native ad that a custom event loaded, mapped to AdMob's native assets (the adapters set none). */
public class UnifiedNativeAdMapper
{
}
