/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * One download of the download manager, with the request it fetches (app.ads2.DownloadWrapper wraps it). */
package com.google.android.exoplayer2.offline;

public final class Download {
    public final DownloadRequest request;

    public Download(DownloadRequest request) {
        this.request = request;
    }
}
