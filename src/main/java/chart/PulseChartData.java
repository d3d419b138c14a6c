/*
 * Holds pulse chart values: integer minimum, maximum, average and sample count, their title
 * strings, an entry list, a period map and two int-to-long sparse arrays. toString prints the
 * titles, the entries and the holder.
 */
package chart;

import android.util.SparseLongArray;

import app.base.AdCallbackBase;
import watchface.TimedModel;

import java.util.HashMap;
import java.util.List;

public final class PulseChartData extends AdCallbackBase {
    public SparseLongArray timestamps;
    public SparseLongArray dailyTotals;
    public boolean updateAdapter;
    public String minTitle;
    public String maxTitle;
    public String avgTitle;

    public int minValue;
    public int maxValue;
    public int sampleCount;

    public List entries;
    public HashMap periodModel;
    public int avgValue;

    /**
     * Passes 9 to the base class in place of a TimedModel; entries and periodModel start null.
     */
    public PulseChartData() {
        super(9);
        this.entries = null;
        this.periodModel = null;
    }

    public PulseChartData(final TimedModel data) {
        super(data);
        this.entries = null;
        this.periodModel = null;
    }

    public PulseChartData(final TimedModel data, final int i) {
        super(data);
    }

    @Override
    public final String toString() {
        // holder must be null or a TimedModel for this cast to succeed.
        return "ChartPulseData{minTitle='" + this.minTitle + "', maxTitle='" + this.maxTitle + "', avgTitle='" + this.avgTitle + "', pulseEntries=" + this.entries + ", dailyPeriodModel=" + (TimedModel) this.holder + '}';
    }
}
