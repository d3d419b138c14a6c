/*
 * Marker interface with no methods; MediaStream implements it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public interface StreamListener {
}
