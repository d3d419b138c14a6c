/* Stand-in for the Moloco SDK's media download player (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.ContextStorage;

import kotlin.coroutines.Continuation;

/** What media files are fetched with (nothing is fetched here). */
public final class MediaPlayer2 {
    public final MediaConfig config;
    public final ContextStorage storage;
    public final ErrorHandler errorHandler;
    public final io.ktor.client.com5_2 httpClient;

    public MediaPlayer2(MediaConfig config, ContextStorage storage, ErrorHandler errorHandler, io.ktor.client.com5_2 httpClient) {
        this.config = config;
        this.storage = storage;
        this.errorHandler = errorHandler;
        this.httpClient = httpClient;
    }

    /** Fetches a media file; with no HTTP engine here it ends as a network failure. */
    public static Object fetchMedia(MediaPlayer2 player, Object url, Object file, Continuation continuation) {
        return MediaErrorKind.network;
    }

    /** Writes a fetched media file; nothing is fetched here, so it ends as a network failure. */
    public static Object writeMedia(MediaPlayer2 player, Object response, Object file, Continuation continuation) {
        return MediaErrorKind.network;
    }
}
