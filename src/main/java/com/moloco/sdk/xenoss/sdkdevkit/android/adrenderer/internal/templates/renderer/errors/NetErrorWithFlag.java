/*
 * Base for fatal, non-retryable network errors whose ignorability is chosen per instance: the
 * constructor's flag goes both to the parent's ignorable field and to flag, which isIgnorable
 * returns.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class NetErrorWithFlag extends RendererError {
    public final String message3;
    public final boolean flag;

    @Override
    public final boolean isIgnorable() {
        return this.flag;
    }

    public NetErrorWithFlag(String str, boolean z) {
        super(true, str, false, z);
        this.message3 = str;
        this.flag = z;
    }

    @Override
    public final String getMessage() {
        return this.message3;
    }
}
