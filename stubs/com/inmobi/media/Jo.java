/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import kotlinx.coroutines.channels.nul;

public class Jo {
    public static void a(nul channel, int visibility) {
    }

    /** The values the SDK would supply: the SDK is not in the app, so they refuse. */
    public static Object a() {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
