/* Stand-in for a bundled Amazon APS SDK internal (machine-made name); called members only.
 * The SDK is not in the app: nothing is measured or shown, so the step does nothing. */
package com.amazon.device.ads;

import android.view.View;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public class DtbOmSdkSessionManager {
    public static void extends_(DtbOmSdkSessionManager manager, View view, FriendlyObstructionPurpose purpose) {
    }
}
