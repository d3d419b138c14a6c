/*
 * Click listener that runs its stored Function0. Kind 0 allows a null function and then does
 * nothing. Any other kind invokes the function directly, so a null function there throws
 * NullPointerException on click.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 onClick;

    public FunctionClickListener(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                Function0 onClick = this.onClick;
                if (onClick != null) {
                    onClick.invoke();
                    break;
                }
                break;
            default:
                this.onClick.invoke();
                break;
        }
    }
}
