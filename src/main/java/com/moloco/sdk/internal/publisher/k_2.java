package com.moloco.sdk.internal.publisher;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.fyber.inneractive.sdk.external.ImpressionData;

/**
 * Conversions that the minifier gathered under this name; each member does what its callers ask.
 */
public final class k_2 {

    private k_2() {
    }

    /** A DT Exchange impression as the SDK's revenue record; null stays null. */
    public static ImpressionLevelData finally_(ImpressionData impressionData) {
        if (impressionData == null) {
            return null;
        }
        return new ImpressionLevelData(impressionData.getValue(), impressionData.getCurrency(), impressionData.getDemandSource());
    }
}
