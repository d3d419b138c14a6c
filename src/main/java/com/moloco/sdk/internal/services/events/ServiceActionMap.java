/*
 * Builds an int array once, at class initialization; it is indexed by ButtonType ordinal and gives
 * each of the nine listed button types a case number from 1 to 9, in the order NONE to AD_BADGE.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType;

// Ordinal lookup table used by switches over ButtonType
public abstract class ServiceActionMap {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$core$services$ButtonType;

    static {
        // The array is sized to all constants, so every ordinal indexes in bounds; slots that are
        // never assigned stay 0, outside the 1 to 9 range used here.
        int[] mapping = new int[ButtonType.values().length];
        // Each assignment has its own guard: if a constant no longer exists at run time,
        // NoSuchFieldError is swallowed and only that slot stays 0, while the others are still
        // filled.
        try {
            mapping[ButtonType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the slot at CLOSE's ordinal receives 2.
            mapping[ButtonType.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.SKIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.SKIP_DEC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.MUTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.UNMUTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.CTA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.REPLAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonType.AD_BADGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$core$services$ButtonType = mapping;
    }
}
