/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import android.view.View;
import kotlin.jvm.functions.Function1;

public class Xg {
    public static void a(Function1 block, View view) {
    }

    public static void b(Function1 block, View view) {
    }

    public static void c(Function1 block, View view) {
    }

    public static void d(Function1 block, View view) {
    }

    public static void e(Function1 block, View view) {
    }

    public static void f(Function1 block, View view) {
    }

    public static void g(Function1 block, View view) {
    }

    public static void h(Function1 block, View view) {
    }
}
