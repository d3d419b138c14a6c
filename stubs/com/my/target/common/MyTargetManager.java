/* Stand-in for a class of the myTarget SDK (the SDK is not in the app); called members only.
 * Its start-up step (a) has nothing to prepare and does nothing. */
package com.my.target.common;

import android.content.Context;

public final class MyTargetManager {
    private MyTargetManager() {
    }

    public static void a(Context context) {
    }
}
