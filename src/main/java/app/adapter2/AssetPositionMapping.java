/*
 * Holds a table turning NativeAssetPosition ordinals into case numbers 1 to 4 for switch
 * statements.
 */
package app.adapter2;

import com.ralrero.protobuf.adcom.NativeAssetPosition;

public abstract class AssetPositionMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps NativeAssetPosition ordinals to switch case indices.
    static {
        // Sized to the enum's constant count, so positions not set below stay 0 and match no case.
        int[] is = new int[NativeAssetPosition.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time leaves only
        // that entry at 0.
        try {
            is[NativeAssetPosition.ASSET_POSITION_TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeAssetPosition.ASSET_POSITION_TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
