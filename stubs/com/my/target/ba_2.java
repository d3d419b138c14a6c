/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: its start-up step has nothing to prepare and does nothing. */
package com.my.target;

import android.content.Context;

public final class ba_2 {
    private ba_2() {
    }

    public static void a(Context context) {
    }
}
