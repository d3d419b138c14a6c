/* Stand-in for a class of an ironSource mediation adapter (the SDK is not in the app); called members only. */
package com.ironsource.adapters.vungle.banner;

import org.json.JSONObject;

/** The Vungle banner adapter: keeps the config of its last load; no banner is ever loaded. */
public class VungleBannerAdapter {
    public volatile JSONObject config;

    /** Loads a banner with the config: Vungle is not in the app, so none loads. */
    public static void throws_(JSONObject config, VungleBannerAdapter adapter) {
        adapter.config = config;
    }
}
