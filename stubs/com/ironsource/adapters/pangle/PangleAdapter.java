/* Stand-in for a class of the ironSource mediation SDK (the SDK is not in the app); called members only. */
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;

/** The Pangle network adapter: Pangle is not in the app, so a banner load starts nothing. */
public final class PangleAdapter {
    public static void throws_(ISBannerSize size, BannerSmashListener listener, String slotId,
                               PAGBannerRequest request, PangleBannerAdListener adListener) {
    }
}
