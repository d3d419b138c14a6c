/* Stand-in for a bundled media library helper (named so in the tree); called members only. */
package audio;

import android.media.AudioManager;

/** The platform audio manager, once a background task has fetched it. */
public final class DisplayUtils {
    public static volatile AudioManager audioManager;

    private DisplayUtils() {
    }
}
