/*
 * Root of the renderer error types: each error carries a message plus fatal, retryable and
 * ignorable flags, all set once in the constructor; subclasses may override getMessage and
 * isIgnorable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.service_locator.ServiceFactory;



public abstract class RendererError {
    public static final Lazy lazyService = LazyKt.lazy(new ServiceFactory(23));
    public final boolean fatal;
    public final boolean ignorable;
    public final String message;
    public final boolean retryable;

    public boolean isIgnorable() {
        return this.ignorable;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Argument order is fatal, message, retryable, ignorable, which differs from the field order,
     * so subclasses must pass the flags in exactly this position.
     */
    public RendererError(boolean z, String str, boolean z2, boolean z3) {
        this.message = str;
        this.fatal = z;
        this.retryable = z2;
        this.ignorable = z3;
    }
}
