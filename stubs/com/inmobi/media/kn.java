/* Stand-in for a bundled InMobi internal (machine-made name): its video view, whose MediaPlayer completion
 * VideoCompletionListener hands on; called members only. The SDK is not in the app and no ad is ever shown,
 * so the call does nothing. */
package com.inmobi.media;

import android.media.MediaPlayer;

public class kn {
    public static void a(kn owner, MediaPlayer player) {
    }
}
