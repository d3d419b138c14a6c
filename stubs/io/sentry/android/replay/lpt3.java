/* Stand-in for a bundled Sentry internal (machine-made name: a replay's frame cache); called members only. */
package io.sentry.android.replay;

import io.sentry.protocol.con_2;
import io.sentry.u5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The frames (i) of one replay, kept as files in its cache directory. */
public final class lpt3 {
    public final u5 options;
    public final con_2 replayId;
    public final List<ReplayFrame> i = new ArrayList<>();

    public lpt3(u5 options, con_2 replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    /** The replay's cache directory ("replay_<id>" under the options' cache path), created if missing; null without one. */
    public File private__2() {
        if (options.cacheDirPath == null || options.cacheDirPath.isEmpty()) {
            return null;
        }
        File dir = new File(options.cacheDirPath, "replay_" + replayId);
        dir.mkdirs();
        return dir;
    }

    public void addFrame(File screenshot, long timestamp) {
        i.add(new ReplayFrame(screenshot, timestamp, null));
    }
}
