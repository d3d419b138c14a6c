/* Stand-in for a bundled Media3 internal (a player's log session, named so in the tree); called members only. */
package app.player;

import android.media.metrics.LogSessionId;

public final class LogSessionInfo {
    public final LogSessionId logSessionId;

    public LogSessionInfo(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
