/* Stand-in for a class of the Audience Network SDK (its activity tracker; the SDK is not in the app); called members only.
 * With no SDK there is nothing to tell about activities, so registering does nothing. */
package com.facebook.ads.internal.util.common;

import android.content.Context;

public class ANActivityLifecycleCallbacksListener {
    public static void registerActivityCallbacks(Context context) {
    }
}
