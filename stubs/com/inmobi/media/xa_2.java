// Stand-in for an InMobi SDK internal (the SDK is not in the tree): the lambda body that the minifier
// merged into the app's app.dispatch2.ResourceBoolFunction (kind 0). The program only builds that function
// with kinds 1 and 2 (system bar styles), so kind 0 refuses.
package com.inmobi.media;

public final class xa_2 {
    private xa_2() {
    }

    public static Object a(boolean value, gi_2 receiver) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    /** The SDK is not in the app and no ad is ever shown, so this call does nothing. */
    public static void a(gi_2 owner, xa_2 value, String text) {
    }

    /** The SDK is not in the app and no ad is ever shown, so this call does nothing. */
    public static void a(xa_2 self, int value) {
    }

    /** The SDK is not in the app and no ad is ever shown, so these calls (the app's dispatch runnables) do nothing. */
    public static void a(xa_2 self) {
    }

    public static void b(xa_2 self) {
    }

    public static void c(xa_2 self) {
    }

    public static void a(xa_2 self, String text) {
    }

    public static void b(xa_2 self, String text) {
    }

    public static void c(xa_2 self, String text) {
    }

    public static void a(xa_2 self, String first, String second) {
    }

    public static void b(xa_2 self, String first, String second) {
    }

    public static void c(xa_2 self, String first, String second) {
    }

    public static void d(xa_2 self, String first, String second) {
    }

    public static void e(xa_2 self, String first, String second) {
    }

    public static void f(xa_2 self, String first, String second) {
    }

    public static void a(xa_2 self, boolean flag, String text) {
    }

    public static void b(xa_2 self, boolean flag, String text) {
    }

    public static void a(xa_2 self, String first, String second, float amount, boolean flag) {
    }

    public static void a(xa_2 self, ab_2 data, String first, int index, String second, float ratio, boolean flag) {
    }
}
