/*
 * Builds a table from each NativeAdType ordinal to a fixed case number (CONTENT 1, MEDIA 2,
 * APP_INSTALL 3) so switches can branch on stable integers whatever order the enum declares.
 */
package com.appodeal.ads.adapters.yandex.native_ad;

import com.yandex.mobile.ads.nativeads.NativeAdType;

// Ordinal lookup table for switches over NativeAdType.
public abstract class NativeAdTypeSwitchMap {
    public static final int[] $SwitchMap$com$yandex$mobile$ads$nativeads$NativeAdType;

    static {
        int[] map = new int[NativeAdType.values().length];
        // Each slot is filled in its own try, so a constant missing at run time leaves only its
        // slot at 0, which matches no case.
        try {
            map[NativeAdType.CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NativeAdType.MEDIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NativeAdType.APP_INSTALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$mobile$ads$nativeads$NativeAdType = map;
    }
}
