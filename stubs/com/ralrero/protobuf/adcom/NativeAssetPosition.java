package com.ralrero.protobuf.adcom;

/**
 * Stand-in for the AdCOM protobuf model's native asset position (the corner a label asset sits in).
 */
public enum NativeAssetPosition {
    ASSET_POSITION_TOP_LEFT,
    ASSET_POSITION_TOP_RIGHT,
    ASSET_POSITION_BOTTOM_LEFT,
    ASSET_POSITION_BOTTOM_RIGHT
}
