/*
 * Defines a generic error whose shared UNKNOWN instance is non-fatal, retryable and not ignorable,
 * with the message "UNKNOWN".
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class UndocumentedTemplateError extends RendererError {

    public static final UndocumentedTemplateError UNKNOWN = 
            new UndocumentedTemplateError(false, "UNKNOWN", true, false);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndocumentedTemplateError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2068672870;
    }

    /**
     * Returns the class name text, not the message; getMessage is inherited, so it returns
     * whatever message the constructor received.
     */
    public final String toString() {
        return "UndocumentedTemplateError";
    }

    public UndocumentedTemplateError(boolean isFatal, String message, boolean canRetry, boolean isIgnored) {
        super(isFatal, message, canRetry, isIgnored);
    }
}
