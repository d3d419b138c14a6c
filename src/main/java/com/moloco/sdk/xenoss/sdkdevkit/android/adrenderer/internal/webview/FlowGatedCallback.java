/*
 * Guards a callback behind the current Boolean value of a MutableStateFlow. The value is read at
 * each invocation rather than collected, so a later change to the flow takes effect on the next
 * call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs the callback only while the flow holds {@code true}.
 */
public final class FlowGatedCallback implements Function0 {
    public final int kind;
    public final MutableStateFlow flow;
    public final Function0 callback;

    public FlowGatedCallback(MutableStateFlow flow, Function0 callback, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        MutableStateFlow mutableStateFlow = this.flow;
        // All four branches perform the same check, so the kind does not change the outcome.
        // WebViewComposable builds kinds 1 and 3.
        switch (kind) {
            case 0:
                // A false value skips the callback and still returns Unit. A null value throws
                // NullPointerException on unboxing.
                if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
                    callback.invoke();
                }
                return unit;
            case 1:
                if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
                    callback.invoke();
                }
                return unit;
            case 2:
                if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
                    callback.invoke();
                }
                return unit;
            default: {
                float dimension = lpt3.throws_;
                if (((Boolean) mutableStateFlow.getValue()).booleanValue()) {
                    callback.invoke();
                }
                return unit;
            }
        }
    }
}
