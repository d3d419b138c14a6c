/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads;

import android.location.Location;

/** The device location the SDK may pass on, as consent allows. */
public interface LocationData {
    Location getDeviceLocation();

    Integer getDeviceLocationType();

    Float obtainLatitude();

    Float obtainLongitude();

    Location obtainLocation();
}
