/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import android.media.MediaPlayer;

public class Rm {
    public static void a(o9_2 owner, MediaPlayer player, int percent) {
    }
}
