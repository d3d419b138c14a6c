/* Stand-in for a bundled InMobi SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package com.inmobi.media;

public class e2_2 {
    public static void a(e2_2 self, int value) {
    }

    public static void a(e2_2 owner, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void b(e2_2 owner, com.inmobi.ads.AdMetaInfo info) {
    }
}
