/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class l1_2 {
    public static void a(l1_2 owner, lk value) {
    }

    public static void a(l1_2 owner, Function0 first, Function1 second) {
    }

    public static void a(l1_2 owner, gi_2 value) {
    }

    public static void b(l1_2 owner, gi_2 value) {
    }

    public static void b(l1_2 owner) {
    }

    public static void c(l1_2 owner) {
    }

    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(l1_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(l1_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(l1_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    /** The value the SDK would compute: the SDK is not in the app, so it refuses. */
    public static Object a(l1_2 owner, c6_2 value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
