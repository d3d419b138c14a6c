/*
 * Contract for an object that reports tracking events: a stable key, per-type URL lists, an
 * optional event configuration, and start, finish and clear calls for each TrackEventType.
 */
package ads.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads4.AdError2;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public interface TrackingSink {

    @NonNull
    Object getTrackingKey();

    @Nullable
    List<String> getTrackingUrls(@NonNull TrackEventType eventType);

    @Nullable
    AdExtension.EventConfiguration getEventConfiguration();


    void eventStart(@NonNull TrackEventType eventType);

    /**
     * In TrackingBase, a non-null reuseState is stored in place of a fresh EventState, keeping its
     * earlier start time.
     */
    void eventStart(@NonNull TrackEventType eventType, @Nullable EventState reuseState);

    void eventFinish(@NonNull TrackEventType eventType,
                      @Nullable AdsType adsType,
                      @Nullable ErrorDetails errorDetails,
                      @Nullable AdError2 adError2);

    void clearEvent(@NonNull TrackEventType eventType);

}
