package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/**
 * A media response that breaks the transfer protocol (AppHolder.toErrorKind maps it to protocol).
 */
public class CacheEntry extends RuntimeException {
    public CacheEntry(String message) {
        super(message);
    }
}
