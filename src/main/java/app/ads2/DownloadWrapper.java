/*
 * Wraps an ExoPlayer Download so that it can be compared, hashed and read by its request id and
 * URI, with equality resting entirely on the wrapped object.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.offline.Download;

public final class DownloadWrapper {
    @NonNull
    public final Download download;

    public DownloadWrapper(@NonNull Download download) {
        this.download = download;
    }

    @NonNull
    public final String getUriString() {
        String uri = download.request.uri.toString();
        // Calling getClass on a null reference throws NullPointerException, so this fails fast
        // instead of returning null despite the annotation.
        uri.getClass();
        return uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof DownloadWrapper) {
                DownloadWrapper dw = (DownloadWrapper)obj;

                // Two distinct wrappers are equal exactly when their downloads are equal, which
                // keeps this consistent with hashCode.
                return download.equals(dw.download);
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return download.hashCode();
    }

    @NonNull
    public final String getId() {
        String id = download.request.id;
        // Same fail-fast null check as for the URI.
        id.getClass();
        return id;
    }

    @NonNull
    @Override
    public final String toString() {
        return "DownloadWrapper(download=" + download + ")";
    }
}
