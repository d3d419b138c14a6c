/*
 * Three orientation values, Portrait, Landscape and None, held by OrientationSettings.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

public enum Orientation {
    Portrait,
    Landscape,
    None;

    Orientation() {
    }
}
