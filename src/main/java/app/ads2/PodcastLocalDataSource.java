package app.ads2;

/** A part the video downloader cache is built with (DownloaderCacheFactory); the cache calls none of its members. */
public final class PodcastLocalDataSource {
}
