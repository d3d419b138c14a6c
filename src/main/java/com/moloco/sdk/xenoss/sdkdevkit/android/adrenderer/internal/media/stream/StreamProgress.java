/*
 * Immutable pair of downloaded and total byte counts with value equality; ProgressDefaults.empty
 * is the (0, 0) instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import app.dispatch2.LayoutInflaters;

public final class StreamProgress {
    public final long bytesDownloaded;
    public final long totalBytes;

    public StreamProgress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StreamProgress)) {
            return false;
        } else {
            StreamProgress other = (StreamProgress) o;
            // bytesDownloaded is compared first, and a mismatch returns before totalBytes is
            // checked.
            if (bytesDownloaded != other.bytesDownloaded) {
                return false;
            } else {
                return totalBytes == other.totalBytes;
            }
        }
    }

    @Override
    public final int hashCode() {
        long l = bytesDownloaded;
        // Each long is folded to an int by XORing its halves, then the two are combined as a * 31
        // + b. Example: (5, 10) hashes to 5 * 31 + 10 = 165.
        int result = (int)(l ^ l >>> 32);
        l = totalBytes;
        return result * 31 + (int)(l >>> 32 ^ l);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Progress(bytesDownloaded=");
        builder.append(this.bytesDownloaded);
        builder.append(", totalBytes=");
        // The builder, totalBytes and the closing ')' are passed to
        // LayoutInflaters.appendAndClose, which produces the returned string.
        return LayoutInflaters.appendAndClose(builder, totalBytes, ')');
    }
}
