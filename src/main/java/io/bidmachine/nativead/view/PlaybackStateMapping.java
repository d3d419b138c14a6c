/*
 * Builds a table, indexed by PlaybackState2 ordinal, that gives each state a fixed case number
 * from 1 to 4. A switch can then use that number no matter how the enum is ordered.
 */
package io.bidmachine.nativead.view;

/**
 * Switch indices for {@link PlaybackState2} values.
 */
public abstract class PlaybackStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's count. A slot that is never set stays 0, which matches no case, as
        // when a constant is missing at runtime and NoSuchFieldError is swallowed.
        int[] mapping = new int[PlaybackState2.values().length];
        try {
            mapping[PlaybackState2.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState2.Loading.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState2.Playing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState2.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
