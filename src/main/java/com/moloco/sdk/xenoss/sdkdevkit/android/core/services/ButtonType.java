package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/**
 * The buttons an ad's player can show.
 */
public enum ButtonType {
    NONE,
    CLOSE,
    SKIP,
    SKIP_DEC,
    MUTE,
    UNMUTE,
    CTA,
    REPLAY,
    AD_BADGE
}
