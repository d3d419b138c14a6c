/*
 * Exposes the same ComposableLambda instance as ButtonComposableHolder.buttonComposable under
 * another name.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import composition.ComposableLambda;

public abstract class ControlsComposableHolder {
    public static final ComposableLambda controlsComposable = ButtonComposableHolder.buttonComposable;
}
