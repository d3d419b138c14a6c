/* Stand-in for a bundled Sentry internal (machine-made name: the replay capture's segment maker); called members only.
 * A segment is a video encoded from the frames; the SDK's encoder is not in the app, so no segment is made. */
package io.sentry.android.replay.capture;

import io.sentry.IScopes;
import io.sentry.android.replay.lpt3;
import io.sentry.protocol.con_2;
import io.sentry.u5;
import io.sentry.v5;

import java.util.Date;
import java.util.List;

public final class lpt9_2 {
    /** The result when no segment could be made. */
    public static final Object FAILED = new Object();

    private lpt9_2() {
    }

    public static Object throws_(IScopes scopes, u5 options, long duration, Date start, con_2 replayId, int segmentId,
                                 int height, int width, v5 replayType, lpt3 cache, int frameRate, int bitRate,
                                 String screenAtStart, List<?> breadcrumbs, List<?> events) {
        return FAILED;
    }
}
