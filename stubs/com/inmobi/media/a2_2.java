/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

public class a2_2 {
    public static void a(a2_2 owner) {
    }

    public static void b(a2_2 owner) {
    }

    public static void c(a2_2 owner) {
    }

    public static void d(a2_2 owner) {
    }

    public static void f(a2_2 owner) {
    }
}
