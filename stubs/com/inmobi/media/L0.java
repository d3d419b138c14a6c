/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The ad SDK is not in the app: a is handed the host (an Activity or a View), a time, a flag and
 * a listener, and as no ad is ever shown it schedules nothing and tells the listener nothing. */
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public final class L0 {
    public static void a(L0 owner, Activity host, long value, boolean flag, Th listener) {
    }

    public static void a(L0 owner, View host, long value, boolean flag, Th listener) {
    }
}
