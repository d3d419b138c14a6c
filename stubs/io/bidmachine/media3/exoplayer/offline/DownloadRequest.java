/* Stand-in for the BidMachine SDK's copy of Media3's download request (the SDK is not in the app); called members only. */
package io.bidmachine.media3.exoplayer.offline;

import android.os.Parcel;

public final class DownloadRequest {
    public final String id;

    /** Reads the request's id, the first value written to its parcel. */
    public DownloadRequest(Parcel parcel) {
        this.id = parcel.readString();
    }
}
