/*
 * Event breadcrumb in two shapes chosen by constructor. One is a custom event under a caller-given
 * key, with an event name and an optional message. The other is a mediation event under the fixed
 * key "Mediation Core", with an ad type and an optional ad network. The kind field picks the
 * branch in both getData and getKey, and payload and extra are cast to match it.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.MediationAdInfo;
import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.Map;

import params.ParamsMap;

public final class EventBreadcrumb implements Breadcrumb {
    // 0: custom event with an optional message, 1: mediation core event for an ad type
    public final int kind;
    /**
     * Optional: the message string for kind 0 and a MediationAdInfo for kind 1. A null leaves the
     * matching entry out of the data map.
     */
    public final Object extra;
    public final String key;
    public final Object payload;

    public EventBreadcrumb(String str, String str2, String str3) {
        this.kind = 0;
        // Key and event name must not be null and throw here if they are. The message may be null.
        str.getClass();
        str2.getClass();
        this.key = str;
        this.payload = str2;
        this.extra = str3;
    }

    /**
     * Here str becomes the "Event" value in getData, while getKey returns the fixed category. Only
     * the ad type is null-checked.
     */
    public EventBreadcrumb(String str, AdType adType, MediationAdInfo mediationAdInfo) {
        this.kind = 1;
        adType.getClass();
        this.key = str;
        this.payload = adType;
        this.extra = mediationAdInfo;
    }

    @Override
    public final Map getData() {
        switch (this.kind) {
            case 0:
                ParamsMap paramsMap = new ParamsMap();
                // For kind 0 the event name sits in payload, and key serves only as the breadcrumb
                // key.
                paramsMap.put("Event", (String) this.payload);
                String str = (String) this.extra;
                if (str != null) {
                    paramsMap.put("Message", str);
                }
                return paramsMap.build();
            default:
                ParamsMap paramsMap2 = new ParamsMap();
                paramsMap2.put("Event", this.key);
                paramsMap2.put("Ad type", ((AdType) this.payload).getDisplayName());
                MediationAdInfo mediationAdInfo = (MediationAdInfo) this.extra;
                // "Ad network" is added only when the info, its network and the name are all
                // non-null. For example, info whose adNetwork is null yields just "Event" and "Ad
                // type".
                if (mediationAdInfo != null) {
                    AdNetwork adNetwork = mediationAdInfo.adNetwork;
                    if (adNetwork != null) {
                        String str2 = adNetwork.getName();
                        if (str2 != null) {
                            paramsMap2.put("Ad network", str2);
                        }
                    }
                }
                return paramsMap2.build();
        }
    }

    @Override
    public final String getKey() {
        switch (this.kind) {
            case 0:
                return this.key;
            default:
                return "Mediation Core";
        }
    }
}
