package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/**
 * Subtypes are MediaFile and the MediaErrorKind singletons.
 */
public abstract class MediaResult {
}
