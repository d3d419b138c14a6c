/*
 * Builds a table once, at class load, from each MaxNetworkResponseInfo.AdLoadState ordinal to a
 * case number from 1 to 3, for switching over the load state.
 */
package com.appodeal.ads.adapters.applovin_max.ext;

import com.applovin.mediation.MaxNetworkResponseInfo;

public abstract class AdLoadStateSwitchMap {
    // Maps AdLoadState ordinals to switch case indices
    public static final int[] $SwitchMap$com$applovin$mediation$MaxNetworkResponseInfo$AdLoadState;

    static {
        // Sized by the enum's run-time value count; slots not set below stay 0.
        int[] caseIndices = new int[MaxNetworkResponseInfo.AdLoadState.values().length];
        // Each entry is guarded on its own, so a constant missing at run time only leaves its slot
        // at 0.
        try {
            caseIndices[MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[MaxNetworkResponseInfo.AdLoadState.AD_LOADED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            caseIndices[MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$applovin$mediation$MaxNetworkResponseInfo$AdLoadState = caseIndices;
    }
}
