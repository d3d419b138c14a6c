/*
 * Filled once at class load: rectangle maps to 1, round to 2 and square to 3, and every other
 * shape keeps 0.
 */
package hu.selronia.tibowa.ui.watch_face;

import watchface.WatchFaceShape;

// Ordinal lookup table for switches over WatchFaceShape
public abstract class ShapeSwitchMap {

    public static final int[] buckets = new int[WatchFaceShape.values().length];

    static {
        // Separate try blocks mean a shape missing at run time leaves only its own slot at 0.
        try {
            buckets[WatchFaceShape.rectangle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}

        try {
            buckets[WatchFaceShape.round.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        try {
            buckets[WatchFaceShape.square.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
