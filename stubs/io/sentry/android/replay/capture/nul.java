/* Stand-in for a bundled Sentry internal (machine-made name: a replay segment that was made); called members only. */
package io.sentry.android.replay.capture;

import io.sentry.e3_2;

/** The segment's replay event (throws_) and its recording (default_). */
public final class nul {
    public final Object throws_;
    public final e3_2 default_;

    public nul(Object replayEvent, e3_2 recording) {
        this.throws_ = replayEvent;
        this.default_ = recording;
    }
}
