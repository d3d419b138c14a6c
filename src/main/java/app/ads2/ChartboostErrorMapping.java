/*
 * Builds a lookup table for switch statements over Chartboost error codes: each listed error's
 * ordinal maps to a case number from 1 to 6, and every other entry stays 0.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

public abstract class ChartboostErrorMapping {
    public static final int[] $SwitchMap$com$chartboost$sdk$internal$Model$CBError$com2_2;

    static {
        int[] mapping = new int[CBError.com2_2.values().length];
        // Each assignment is guarded on its own, so a constant absent from the loaded SDK leaves
        // only its entry at 0 instead of failing class initialization.
        try {
            mapping[CBError.com2_2.ASSET_MISSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CBError.com2_2.ASSETS_DOWNLOAD_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CBError.com2_2.ASSET_PREFETCH_IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CBError.com2_2.WEB_VIEW_CLIENT_RECEIVED_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CBError.com2_2.WEB_VIEW_PAGE_LOAD_TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CBError.com2_2.ERROR_LOADING_WEB_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$chartboost$sdk$internal$Model$CBError$com2_2 = mapping;
    }
}
