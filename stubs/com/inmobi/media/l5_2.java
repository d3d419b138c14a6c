/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so a loaded drawable has nowhere to go. */
package com.inmobi.media;

import android.graphics.drawable.Drawable;

public class l5_2 {
    public static void a(l5_2 owner, int left, int top, int width, int height, Drawable drawable) {
    }

    public static void a(l5_2 owner, Drawable drawable, int left, int top, int width, int height) {
    }
}
