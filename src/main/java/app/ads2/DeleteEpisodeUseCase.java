package app.ads2;

import kotlinx.coroutines.CoroutineScope;

/** A part the video downloader cache is built with, on the cache's coroutine scope (DownloaderCacheFactory). */
public final class DeleteEpisodeUseCase {
    public final CoroutineScope scope;

    public DeleteEpisodeUseCase(CoroutineScope scope) {
        this.scope = scope;
    }
}
