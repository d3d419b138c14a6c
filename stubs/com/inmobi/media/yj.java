/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import android.widget.ImageView;
import kotlin.Pair;

public class yj {
    public static void a(Bj owner, ImageView view, Pair value) {
    }
}
