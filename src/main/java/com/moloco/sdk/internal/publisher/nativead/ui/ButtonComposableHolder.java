/*
 * Holds one shared ComposableLambda, built once at class load, that wraps
 * PlaybackControlButtonLambda.INSTANCE under a fixed key.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import composition.ComposableLambda;

public abstract class ButtonComposableHolder {
    public static final ComposableLambda buttonComposable = new ComposableLambda(1019496058, PlaybackControlButtonLambda.INSTANCE, false);
}
