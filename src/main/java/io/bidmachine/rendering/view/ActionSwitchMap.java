/*
 * Table of small case numbers indexed by ActionType ordinal: REDIRECT gets 1, COPY_TO_CLIPBOARD
 * gets 2, and every other constant keeps the default 0.
 */
package io.bidmachine.rendering.view;

import ads.model.ActionType;

public abstract class ActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ActionType.values().length];
        try {
            mapping[ActionType.REDIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.COPY_TO_CLIPBOARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
