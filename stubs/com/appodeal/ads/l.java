/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads;

import android.location.LocationManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The SDK's shared state: the networks it registered and the location manager it looked up last. */
public final class l {
    public static final List<String> throws_ = new ArrayList<>();
    public static WeakReference<LocationManager> package__2;

    private l() {
    }
}
