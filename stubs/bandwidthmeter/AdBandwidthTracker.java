/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The ad SDK's copy of the bandwidth meter (DefaultBandwidthMeter): one shared instance with its initial estimates
 * by network type. */
package bandwidthmeter;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;

public final class AdBandwidthTracker {
    /** Initial estimates by country; none are kept here. */
    public static final ImmutableList DEFAULT_ESTIMATES = ImmutableList.of();
    public static AdBandwidthTracker instance;

    public final Context context;
    public final HashMap initialEstimates;

    public AdBandwidthTracker(Context context, HashMap initialEstimates) {
        this.context = context;
        this.initialEstimates = initialEstimates;
    }
}
