/*
 * Display ad that, on construction, adds the display's event list to trackingMap through
 * TrackingUtils.addEvents after the base setup.
 */
package ad.display;

import androidx.annotation.NonNull;

import com.ralrero.protobuf.adcom.Ad;

import ads4.TrackingUtils;

import java.util.List;

public class EventDisplayAd extends AbstractDisplayAd {

    public EventDisplayAd(@NonNull Ad ad) {
        super(ad);
        Ad.Display display = ad.getDisplay();
        List<Ad.Event> eventsList = display.getEventList();
        TrackingUtils.addEvents(trackingMap, eventsList);
    }
}
