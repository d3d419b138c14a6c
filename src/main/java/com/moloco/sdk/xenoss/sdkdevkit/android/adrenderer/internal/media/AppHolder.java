/*
 * Holds the default media settings and turns exceptions into MediaErrorKind categories, so callers
 * report one of a fixed set of shared values instead of the raw exception.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class AppHolder {

    /**
     * Default values: chunkSize 500 * 1024 = 512000, streaming off, and 1.0 as the minimum
     * playable duration on timeout.
     */
    public static final MediaConfig defaultConfig = new MediaConfig(
            500 * 1024,
            false,
            1.0);

    /**
     * Order matters: UnknownHostException, SocketException and SSLHandshakeException all extend
     * IOException, so they must be tested before the io branch or they would all map to io. A null
     * argument or any unmatched type yields unknown.
     */
    public static final MediaErrorKind toErrorKind(Exception exception) {
        if (exception instanceof UnknownHostException) {
            return MediaErrorKind.hostUnknown;
        }

        if (exception instanceof SocketException) {
            return MediaErrorKind.socketError;
        }

        if (exception instanceof SSLHandshakeException) {
            return MediaErrorKind.sslHandshake;
        }

        if (exception instanceof IOException) {
            return MediaErrorKind.io;
        }

        if (exception instanceof SecurityException) {
            return MediaErrorKind.security;
        }

        if (exception instanceof CacheEntry) {
            return MediaErrorKind.protocol;
        }

        if (exception instanceof NumberFormatException) {
            return MediaErrorKind.numberFormat;
        }

        return MediaErrorKind.unknown;
    }
}
