/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * The player is not in the app: no source loads, no requirement is watched. */
package com.google.android.exoplayer2.scheduler;

public class RequirementsWatcher {
    /** The watcher's network callback. */
    public static class NetworkCallback {
        public static void default_(NetworkCallback callback) {
        }

        public static void throws_(NetworkCallback callback) {
        }
    }
}
