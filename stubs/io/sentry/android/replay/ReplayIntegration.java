/* Stand-in for the Sentry SDK's session replay integration (the SDK is not in the app); called members only. */
package io.sentry.android.replay;

import io.sentry.IScopes;
import io.sentry.u5;

import java.io.File;

/** Session replay by the options (d), sending to the scopes (e). */
public class ReplayIntegration {
    public final u5 d;
    public IScopes e;

    public ReplayIntegration(u5 options, IScopes scopes) {
        this.d = options;
        this.e = scopes;
    }

    /**
     * Called once the replay left over from an earlier run is dealt with (its id, or "" for none):
     * deletes the other stored replays' directories.
     */
    public void final_(String unfinishedReplayId) {
        if (d.cacheDirPath == null) {
            return;
        }
        File[] dirs = new File(d.cacheDirPath).listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            String name = dir.getName();
            if (name.startsWith("replay_") && (unfinishedReplayId.isEmpty() || !name.contains(unfinishedReplayId))) {
                io.sentry.util.com3_2.throws_(dir);
            }
        }
    }
}
