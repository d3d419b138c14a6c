/*
 * Two plain constants, DisplayStarted and ClickThrough, with no fields or behavior.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

public enum ActivityRecord {
    DisplayStarted,
    ClickThrough;
}
