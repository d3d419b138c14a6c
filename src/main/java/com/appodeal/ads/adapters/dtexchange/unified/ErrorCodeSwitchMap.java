/*
 * Builds a lookup from each error code's ordinal to a small integer, so code can branch on an
 * error code by index; for example NO_FILL maps to 9 and CONNECTION_ERROR to 1. Each entry is
 * filled in its own try block. A constant missing from the loaded SDK at run time therefore leaves
 * its slot at 0 instead of stopping class initialization with NoSuchFieldError.
 */
package com.appodeal.ads.adapters.dtexchange.unified;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

public abstract class ErrorCodeSwitchMap {

    // Maps InneractiveErrorCode ordinals to switch case indices; unlisted codes stay 0.
    public static final int[] $SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode;

    static {
        // Sized from the enum as loaded at run time, so every ordinal it defines has a slot,
        // including codes not listed below.
        int[] map = new int[InneractiveErrorCode.values().length];
        try {
            map[InneractiveErrorCode.CONNECTION_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.LOAD_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.CONNECTION_TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.IN_FLIGHT_TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.INVALID_INPUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SPOT_DISABLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.UNKNOWN_APP_ID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SERVER_INVALID_RESPONSE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.NO_FILL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.CANCELLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode = map;
    }
}
