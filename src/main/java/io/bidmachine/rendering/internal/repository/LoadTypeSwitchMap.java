package io.bidmachine.rendering.internal.repository;

import ads.model.LoadMode;

/** Maps {@link LoadType} ordinals to the case numbers of switches over load types. */
public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$model$LoadType;

    static {
        // Case numbers start at 1, so a 0 entry marks a load type with no mapping.
        int[] map = new int[LoadMode.values().length];
        try {
            map[LoadMode.PRELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadMode.STREAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$LoadType = map;
    }
}
