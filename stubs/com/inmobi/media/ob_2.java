/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class ob_2 {
    public static void a(ConnectionResult connectionResult) {
    }
}
