/* Stand-in for a bundled Sentry internal (machine-made name: the last segment of a stored replay); called members only. */
package io.sentry.android.replay;

import io.sentry.rrweb.RRWebEvent;
import io.sentry.v5;

import java.util.Date;
import java.util.List;

/**
 * A stored replay's last segment: recorder settings (throws_), frame cache (default_), start (extends_),
 * segment id (finally_), duration in ms (super_), replay type (throw_), screen at start (while_) and events (import_).
 */
public final class com6_2 {
    public final h_2 throws_;
    public final lpt3 default_;
    public final Date extends_;
    public final int finally_;
    public final long super_;
    public final v5 throw_;
    public final String while_;
    public final List<RRWebEvent> import_;

    public com6_2(h_2 config, lpt3 cache, Date timestamp, int segmentId, long duration, v5 replayType,
                  String screenAtStart, List<RRWebEvent> events) {
        this.throws_ = config;
        this.default_ = cache;
        this.extends_ = timestamp;
        this.finally_ = segmentId;
        this.super_ = duration;
        this.throw_ = replayType;
        this.while_ = screenAtStart;
        this.import_ = events;
    }
}
