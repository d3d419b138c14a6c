/* Stand-in for a bundled Sentry internal (machine-made name: a replay recording); called members only. */
package io.sentry;

import io.sentry.rrweb.RRWebEvent;

import java.util.List;

/** A replay recording: its events (b). */
public final class e3_2 {
    public List<RRWebEvent> b;
}
