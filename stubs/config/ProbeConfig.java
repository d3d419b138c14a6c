/* Stand-in for the ad SDK's bundled copy of Media3's timeline period (renamed); called members only. */
package config;

/** A period: its uid, its start in the window (offset, us) and the start times of its ad groups (us). */
public final class ProbeConfig {
    public Object uid;
    public long offset;
    public long[] adGroupTimesUs = new long[0];

    /** The first ad group that starts after positionUs, or -1 when none does. */
    public int distance(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            if (adGroupTimesUs[i] > positionUs) {
                return i;
            }
        }
        return -1;
    }
}
