/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class ih_2 {
    public static void a(Function1 block, hh_2 value) {
    }

    public static void a(Function1 block, mh_2 value) {
    }
}
