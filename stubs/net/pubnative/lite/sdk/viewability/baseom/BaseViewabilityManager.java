/* Stand-in for a class of the HyBid (PubNative) SDK (not in the tree); called members only. */
package net.pubnative.lite.sdk.viewability.baseom;

import android.app.Application;

/** Viewability measurement is not in the app: activating it does nothing. */
public class BaseViewabilityManager {
    public static void throws_(BaseViewabilityManager manager, Application application, String partner) {
    }
}
