/*
 * Shared zero-progress value: nothing downloaded and a total of 0.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public abstract class ProgressDefaults {

    public static final StreamProgress empty = new StreamProgress(0, 0);
}
