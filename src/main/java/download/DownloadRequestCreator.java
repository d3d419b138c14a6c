/*
 * Parcelable creator that rebuilds a DownloadRequest from a Parcel and allocates DownloadRequest
 * arrays of the requested length.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.exoplayer.offline.DownloadRequest;

public final class DownloadRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DownloadRequest(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DownloadRequest[i];
    }
}
