package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/**
 * Base type of stream states; StreamFailure and InitialState extend it.
 */
public abstract class StreamState {
}
