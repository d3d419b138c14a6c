/*
 * Maps AdType ordinals to case numbers 1 to 3 for BANNER, INTERSTITIAL and REWARDED, each store
 * guarded against NoSuchFieldError, so unlisted or missing constants read as 0.
 */
package ads.query;

import ads.AdType;

/**
 * Ordinal lookup table for switches over {@link AdType}.
 *
 */
public abstract class AdTypeSwitchMap {

    public static final int[] $SwitchMap$ads$AdType = new int[AdType.values().length];

    static {
        try {
            $SwitchMap$ads$AdType[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads$AdType[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads$AdType[AdType.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
