/*
 * Abstract TimingBase subtype that requires start and end times in milliseconds and a sample
 * count.
 */
package app.ads2;

import timing.TimingBase;

public abstract class TimingSource extends TimingBase {

    public abstract long getStartTimeMillis();

    public abstract long getEndTimeMillis();

    public abstract int getSampleCount();
}
