/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class na_2 {
    public static void a(na_2 owner) {
    }

    public static void b(na_2 owner) {
    }

    public static void c(na_2 owner) {
    }

    public static void a(na_2 owner, AdMetaInfo info) {
    }

    public static void b(na_2 owner, AdMetaInfo info) {
    }
}
