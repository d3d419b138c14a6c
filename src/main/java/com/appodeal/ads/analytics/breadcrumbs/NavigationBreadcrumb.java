/*
 * Breadcrumb in two shapes chosen by constructor. One is a navigation entry holding state and
 * screen under the key "Navigation". The other is a network request entry holding the request and
 * an optional ad type under "Network API".
 */
package com.appodeal.ads.analytics.breadcrumbs;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import params.ParamsMap;

public final class NavigationBreadcrumb implements Breadcrumb {
    // 0: navigation state change, 1: network API request
    public final int kind;
    /**
     * The screen name String for kind 0, or an AdType that may be null for kind 1.
     */
    public final Object event;
    public final String value;

    public NavigationBreadcrumb(String str, String str2) {
        this.kind = 0;
        this.value = str;
        this.event = str2;
    }

    public NavigationBreadcrumb(AdType adType, String str) {
        this.kind = 1;
        this.value = str;
        this.event = adType;
    }

    @Override
    public final Map getData() {
        String str = this.value;
        Object obj = this.event;
        int i = this.kind;
        switch (i) {
            case 0:
                // Both values go in as they are, with no null check, unlike the request branch
                // below.
                return MapsKt.mapOf(new Pair("State", str), new Pair("Screen", (String) obj));
            default:
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("Request", str);
                AdType adType = (AdType) obj;
                // A null ad type leaves the data with only the "Request" entry.
                if (adType != null) {
                    paramsMap.put("Ad type", adType.getDisplayName());
                }
                return paramsMap.build();
        }
    }

    @Override
    public final String getKey() {
        switch (this.kind) {
            case 0:
                return "Navigation";
            default:
                return "Network API";
        }
    }
}
