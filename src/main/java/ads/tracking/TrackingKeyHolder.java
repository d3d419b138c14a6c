/*
 * Holds the fixed key under which TrackingBase stores this object's in-flight event states in the
 * shared map.
 */
package ads.tracking;

import androidx.annotation.NonNull;

public abstract class TrackingKeyHolder implements TrackingSink {

    @NonNull
    private final Object trackingKey;

    public TrackingKeyHolder(@NonNull Object trackingKey) {
        this.trackingKey = trackingKey;
    }

    @NonNull
    @Override
    public Object getTrackingKey() {
        return trackingKey;
    }
}
