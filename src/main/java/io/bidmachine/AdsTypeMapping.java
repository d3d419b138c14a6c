/*
 * Maps each AdsType constant's ordinal to a fixed case number, Banner 1 through Native 4, for
 * switches on AdsType. Each assignment catches NoSuchFieldError, so a constant absent at run time
 * leaves its slot at 0 instead of failing class initialisation.
 */
package io.bidmachine;

public abstract class AdsTypeMapping {

    // Ordinal lookup table for switches on AdsType
    public static final int[] $SwitchMap$io$bidmachine$AdsType = new int[AdsType.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Interstitial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Rewarded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$AdsType[AdsType.Native.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

}
