/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The bandwidth meter's builder (DefaultBandwidthMeter.Builder): context, initial estimates by network type, the
 * sliding window's weight, its clock and whether a network change resets the estimate. */
package mediautil;

import android.content.Context;

import java.util.HashMap;

public final class BandwidthConfig {
    public final Object context;
    public final Object initialEstimates = new HashMap<Integer, Long>();
    public final int windowSize = 2000;
    public final Object timeSource = mediacore.TimeSource.DEFAULT;
    public final boolean autoReset = true;
    public final int kind;

    public BandwidthConfig(Context context, int kind) {
        this.context = context == null ? null : context.getApplicationContext();
        this.kind = kind;
    }
}
