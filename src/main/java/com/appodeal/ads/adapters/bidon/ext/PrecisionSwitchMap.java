/*
 * Maps each Bidon Precision constant's ordinal to a case number: Precise to 1 and Estimated to 2.
 * Ordinals left unmapped stay 0.
 */
package com.appodeal.ads.adapters.bidon.ext;

import org.bidon.sdk.logs.analytic.Precision;

public abstract class PrecisionSwitchMap {
    public static final int[] $SwitchMap$org$bidon$sdk$logs$analytic$Precision;

    static {
        int[] map = new int[Precision.values().length];
        try {
            map[Precision.Precise.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Precision.Estimated.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$org$bidon$sdk$logs$analytic$Precision = map;
    }
}
