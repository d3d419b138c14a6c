/* Stand-in for the Appodeal SDK core (not in the tree): a native ad's video as the native asset loaders see it; called members only. */
package com.appodeal.ads;

import android.net.Uri;

/** A video still at its address, or one saved to a file. */
public abstract class VideoData {
    VideoData() {
    }

    public static final class Remote extends VideoData {
        private final String remoteUrl;

        public Remote(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }
    }

    public static final class LocalUri extends VideoData {
        public final Uri uri;

        public LocalUri(Uri uri) {
            this.uri = uri;
        }
    }
}
