/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class A3 {
    public static void a(A3 owner, View view) {
    }

    public static void a(A3 owner, ViewGroup parent, Ao value) {
    }
}
