/*
 * Defines the bad-record-MAC SSL error; through SslBaseError its shared instance is non-fatal,
 * retryable and not ignorable, with message "net::ERR_SSL_BAD_RECORD_MAC_ALERT".
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class SslBadRecordMacError extends SslBaseError {

    public static final SslBadRecordMacError SSL_BAD_RECORD_MAC_ALERT = 
            new SslBadRecordMacError("net::ERR_SSL_BAD_RECORD_MAC_ALERT");

    /**
     * Equality depends only on the class, so the constant hashCode is consistent with it.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SslBadRecordMacError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1157822157;
    }

    public final String toString() {
        return "ERR_SSL_BAD_RECORD_MAC_ALERT";
    }

    public SslBadRecordMacError(String str) {
        super(str);
    }
}
