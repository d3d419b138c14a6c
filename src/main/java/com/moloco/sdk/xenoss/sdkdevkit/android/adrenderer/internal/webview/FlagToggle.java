/*
 * Wraps a Compose MutableState holding a Boolean as a no-argument callback whose single behaviour
 * is fixed by the kind given at construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 sets the flag; any other kind reads it.
 */
public final class FlagToggle implements Function0 {
    public final int kind;
    public final MutableState state;

    public FlagToggle(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Repeated calls leave the flag TRUE, and nothing in this class sets it back.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default: {
                Boolean value = (Boolean) this.state.getValue();
                // Throws NullPointerException if the state holds null instead of a Boolean.
                value.getClass();
                return value;
            }
        }
    }
}
