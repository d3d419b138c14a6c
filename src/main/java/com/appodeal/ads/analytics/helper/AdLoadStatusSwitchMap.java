/*
 * Maps each AdLoadStatus ordinal to a case number from 1 to 10, so switches can branch on fixed
 * integers whatever order the enum declares.
 */
package com.appodeal.ads.analytics.helper;

import com.appodeal.ads.AdLoadStatus;

// Ordinal lookup table for switches over AdLoadStatus.
public abstract class AdLoadStatusSwitchMap {
    /**
     * Indexed by ordinal. A constant not listed below keeps slot value 0, which matches no case.
     * For example, if Canceled had ordinal 3, map[3] would hold 9.
     */
    public static final int[] $SwitchMap$com$appodeal$ads$AdLoadStatus;

    static {
        // Sizing by values().length gives every constant present at run time a slot, so ordinal()
        // never goes out of range.
        int[] map = new int[AdLoadStatus.values().length];
        try {
            // Each assignment has its own try, so a constant absent at run time throws
            // NoSuchFieldError that skips only its own slot while the rest still fill.
            map[AdLoadStatus.Successful.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.NoFill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.TimeOutReached.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.Exception.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.UndefinedAdapter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.IncorrectAdunit.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.InvalidAssets.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.Unrecognized.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.Canceled.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdLoadStatus.IncorrectCreative.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all slots are set, during class initialization.
        $SwitchMap$com$appodeal$ads$AdLoadStatus = map;
    }
}
