/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The bandwidth meter (DefaultBandwidthMeter): one shared instance, made from its builder's values. */
package bandwidth;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;

public final class BandwidthTracker {
    /** Initial estimates by country; none are kept here. */
    public static final ImmutableList DEFAULT_ESTIMATES = ImmutableList.of();
    public static BandwidthTracker instance;

    public final Context context;
    public final HashMap initialEstimates;
    public final int windowSize;
    public final mediacore.TimeSource timeSource;
    public final boolean autoReset;

    public BandwidthTracker(Context context, HashMap initialEstimates, int windowSize, mediacore.TimeSource timeSource,
            boolean autoReset) {
        this.context = context;
        this.initialEstimates = initialEstimates;
        this.windowSize = windowSize;
        this.timeSource = timeSource;
        this.autoReset = autoReset;
    }
}
