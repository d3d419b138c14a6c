/*
 * Defines the fixed set of failure categories as shared singletons. No equals is overridden, so
 * two kinds are equal only when they are the same instance, and == and equals give the same
 * answer. Because a kind is a MediaResult, it can be returned wherever a MediaResult is expected,
 * alongside MediaFile.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaErrorKind extends MediaResult {
    /**
     * The constructor takes no arguments, so a kind carries no data and only its identity tells it
     * apart.
     */
    public static final MediaErrorKind cancelled = new MediaErrorKind();
    public static final MediaErrorKind timeout = new MediaErrorKind();
    public static final MediaErrorKind network = new MediaErrorKind();
    public static final MediaErrorKind playback = new MediaErrorKind();
    public static final MediaErrorKind decoder = new MediaErrorKind();
    public static final MediaErrorKind io = new MediaErrorKind();
    public static final MediaErrorKind security = new MediaErrorKind();
    public static final MediaErrorKind storage = new MediaErrorKind();
    public static final MediaErrorKind socketError = new MediaErrorKind();
    public static final MediaErrorKind sslHandshake = new MediaErrorKind();
    public static final MediaErrorKind noSpace = new MediaErrorKind();
    public static final MediaErrorKind numberFormat = new MediaErrorKind();
    public static final MediaErrorKind protocol = new MediaErrorKind();
    public static final MediaErrorKind interrupted = new MediaErrorKind();
    public static final MediaErrorKind invalidUrl = new MediaErrorKind();
    public static final MediaErrorKind fileNotFound = new MediaErrorKind();
    public static final MediaErrorKind hostUnknown = new MediaErrorKind();
    public static final MediaErrorKind unknown = new MediaErrorKind();
}
