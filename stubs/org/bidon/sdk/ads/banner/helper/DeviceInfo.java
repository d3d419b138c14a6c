/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.ads.banner.helper;

import android.content.res.Configuration;
import android.content.res.Resources;

public class DeviceInfo {
    /** A large or extra-large screen counts as a tablet. */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
