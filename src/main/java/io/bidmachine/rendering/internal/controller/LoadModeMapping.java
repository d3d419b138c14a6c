package io.bidmachine.rendering.internal.controller;

import model.LoadMode;

// Ordinal lookup table used when switching over LoadMode.
public abstract class LoadModeMapping {

    /**
     * Indexed by LoadMode ordinal. FullLoad maps to 1, PartialLoad to 2 and StreamLoad to 3.
     * Constants not listed stay 0.
     */
    public static final int[] $SwitchMap$model$LoadMode = new int[LoadMode.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime only leaves its slot
        // at 0.
        try {
            $SwitchMap$model$LoadMode[LoadMode.FullLoad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$model$LoadMode[LoadMode.PartialLoad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$model$LoadMode[LoadMode.StreamLoad.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
