/*
 * Checked exception that carries an integer code and an AdError.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError;

import org.jetbrains.annotations.NotNull;

public final class NativeAdParseException extends Exception {

    public final int code;

    @NotNull
    public final AdError error;

    public NativeAdParseException(@NotNull int code, AdError error) {
        // Dereferences error first, so a null error throws NullPointerException before either
        // field is assigned.
        error.getClass();
        this.code = code;
        this.error = error;
    }
}
