/* Stand-in for a bundled OkHttp internal (machine-made name); called members only. */
package okhttp3;

/** Made once when the downloader cache's parts are built (app.ads2.DownloaderCacheFactory); nothing of it is called. */
public final class g_2 {
    public g_2() {
    }
}
