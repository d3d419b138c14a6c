/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

public class ni {
    public static void a(po source, Hi second, oi_2 third, gi_2 fourth) {
    }

    public static void b(po source, Hi second, oi_2 third, gi_2 fourth) {
    }
}
