/* Stand-in for the Appodeal SDK core (not in the tree): the types its network adapters are written against. */
package com.appodeal.ads.unified;

import com.appodeal.ads.AdUnitParams;

public abstract class UnifiedBanner<A extends AdUnitParams> extends UnifiedViewAd<UnifiedBannerParams, UnifiedBannerCallback, A>
{
}
