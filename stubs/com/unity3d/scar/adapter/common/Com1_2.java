/* Stand-in for Unity Ads' SCAR ad error (GMAAdsError): an error code and message for a placement. */
package com.unity3d.scar.adapter.common;

import ads.AdConfig;

public final class Com1_2 {
    public static final int AD_NOT_LOADED = 1;

    public final int code;
    public final String message;
    public final String placementId;

    public Com1_2(int code, String message, String placementId) {
        this.code = code;
        this.message = message;
        this.placementId = placementId;
    }

    /** The error for showing an ad that has not loaded. */
    public static Com1_2 throws_(AdConfig adConfig) {
        return new Com1_2(AD_NOT_LOADED, "Cannot show ad that is not loaded for placement " + adConfig.placementId, adConfig.placementId);
    }
}
