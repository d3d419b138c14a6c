/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * What a download fetches: its id and its content's address (app.ads2.DownloadWrapper reads both). */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public final class DownloadRequest {
    public final String id;
    public final Uri uri;

    public DownloadRequest(String id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }
}
