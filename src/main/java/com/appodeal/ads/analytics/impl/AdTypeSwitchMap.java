/*
 * Builds, once at class load, a table from each AdType ordinal to a case number (Banner 1, Mrec 2,
 * Interstitial 3, Rewarded 4, Native 5) for switch statements. Each store has its own try, so a
 * constant missing from the runtime enum is skipped instead of failing initialization, and any
 * ordinal never stored keeps 0.
 */
package com.appodeal.ads.analytics.impl;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$appodeal$ads$modules$common$internal$adtype$AdType;

    static {
        int[] iArr = new int[AdType.values().length];
        try {
            iArr[AdType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AdType.Mrec.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AdType.Interstitial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AdType.Rewarded.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AdType.Native.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appodeal$ads$modules$common$internal$adtype$AdType = iArr;
    }
}
