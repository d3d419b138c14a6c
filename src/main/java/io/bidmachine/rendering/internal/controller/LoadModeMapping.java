/*
 * Fills the table with fixed case numbers: FullLoad maps to 1, PartialLoad to 2 and StreamLoad to
 * 3, and any other ordinal stays 0.
 */
package io.bidmachine.rendering.internal.controller;

import ads.model.LoadType;

// Ordinal lookup table used when switching over LoadMode.
public abstract class LoadModeMapping {

    public static final int[] $SwitchMap$model$LoadMode = new int[LoadType.values().length];

    static {
        try {
            $SwitchMap$model$LoadMode[LoadType.FullLoad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$model$LoadMode[LoadType.PartialLoad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$model$LoadMode[LoadType.StreamLoad.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
