/*
 * Builds a table, indexed by PositionData ordinal, that assigns each corner a fixed case number
 * from 1 to 4. A switch then depends on these numbers rather than on the enum's ordering.
 */
package io.bidmachine.nativead.view;

import io.bidmachine.PositionData;

/**
 * Switch indices for {@link PositionData} values.
 */
public abstract class PositionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // A corner missing at runtime throws NoSuchFieldError, which is ignored, so its slot stays
        // 0 and matches no case.
        int[] mapping = new int[PositionData.values().length];
        try {
            mapping[PositionData.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PositionData.TopRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PositionData.BottomLeft.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PositionData.BottomRight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
