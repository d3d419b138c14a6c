/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import java.util.Map;

import com.inmobi.ads.InMobiAdRequestStatus;

public class Ik {
    public static void a(Ik owner, V1 value) {
    }

    public static void a(l1_2 owner, Ik listener, InMobiAdRequestStatus status) {
    }

    public static void a(Ik owner) {
    }

    public static void b(Ik owner) {
    }

    public static void c(Ik owner) {
    }

    public static void a(Ik owner, Map params) {
    }

    public static void b(Ik owner, Map params) {
    }
}
