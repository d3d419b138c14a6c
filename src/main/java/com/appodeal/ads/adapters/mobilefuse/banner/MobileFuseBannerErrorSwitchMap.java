/*
 * Holds a lookup table from LoadingError ordinal to a switch case number, in which only ShowFailed
 * is mapped, to 1.
 */
package com.appodeal.ads.adapters.mobilefuse.banner;

import com.appodeal.ads.networking.LoadingError;

public abstract class MobileFuseBannerErrorSwitchMap {
    /**
     * Its length equals the number of LoadingError values; every entry other than ShowFailed stays
     * 0.
     */
    public static final int[] $SwitchMap$com$appodeal$ads$networking$LoadingError;

    static {
        int[] ordinals = new int[LoadingError.values().length];
        try {
            ordinals[LoadingError.ShowFailed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$appodeal$ads$networking$LoadingError = ordinals;
    }
}
