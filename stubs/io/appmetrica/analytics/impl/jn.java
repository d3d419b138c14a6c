/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: it reads nothing from the activity and gives null. */
package io.appmetrica.analytics.impl;

import android.app.Activity;

public class jn {
    public static Object b(Activity activity) {
        return null;
    }
}
