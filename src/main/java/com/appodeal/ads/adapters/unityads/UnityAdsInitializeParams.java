package com.appodeal.ads.adapters.unityads;

import com.appodeal.ads.InitializeParams;

/**
 * Holds the Unity Ads app id and mediator name for initialization; toString prints both fields in
 * single quotes, and a null field prints as null.
 */
public final class UnityAdsInitializeParams implements InitializeParams {

    public final String appId;
    public final String mediatorName;

    public UnityAdsInitializeParams(String appId, String mediatorName) {
        this.appId = appId;
        this.mediatorName = mediatorName;
    }

    @Override
    public String toString() {
        return "UnityAdsInitializeParams(" +
                "appId='" + appId + "', " +
                "mediatorName='" + mediatorName + "')";
    }
}
