// Stand-in for an InMobi SDK internal (the SDK is not in the tree): the argument type of the lambda that
// the minifier merged into the app's app.dispatch2.ResourceBoolFunction (kind 0). The merged dispatchers also call its static a and d.
package com.inmobi.media;

public final class gi_2 {
    private gi_2() {
    }

    // The SDK is not in the app and no ad is ever shown, so these calls do nothing.
    public static void a(gi_2 owner) {
    }

    public static void d(gi_2 owner, String value) {
    }

    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object b(gi_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(gi_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    /** The values the SDK would supply: the SDK is not in the app, so they refuse. */
    public static Object A() {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object y() {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object f() {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
