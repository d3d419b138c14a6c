/* Stand-in for a class of the Audience Network SDK (its loading error report; the SDK is not in the app); called members
 * only. The report goes to the log. */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.util.Log;

public class DexLoadErrorReporter {
    public static void reportDexLoadingIssue(Context context, String message, double sampling) {
        Log.w("AudienceNetwork", message);
    }
}
