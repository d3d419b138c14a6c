/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import kotlinx.coroutines.channels.nul;

public class Jo {
    public static void a(nul channel, int visibility) {
    }
}
