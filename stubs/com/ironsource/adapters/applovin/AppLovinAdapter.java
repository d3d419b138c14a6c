/* Stand-in for a class of the ironSource mediation SDK (the SDK is not in the app); called members only. */
package com.ironsource.adapters.applovin;

import com.applovin.sdk.AppLovinAdSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;

/** The AppLovin network adapter: AppLovin is not in the app, so a banner load starts nothing. */
public final class AppLovinAdapter {
    public static void throw_(AppLovinAdapter adapter, ISBannerSize size, BannerSmashListener listener,
                              String zoneId, AppLovinAdSize adSize) {
    }
}
