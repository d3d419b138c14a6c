/*
 * Holds the computed values for a blood-oxygen chart: integer minimum, maximum and average with
 * their display titles, a sample count, an entry list, a period map and two int-to-long sparse
 * arrays. toString gives a readable dump of the titles, the entries and the holder.
 */
package chart;

import android.util.SparseLongArray;

import app.base.AdCallbackBase;
import watchface.TimedModel;

import java.util.HashMap;
import java.util.List;

public final class BloodOxygenChartData extends AdCallbackBase {
    public SparseLongArray timestamps;
    public SparseLongArray dailyTotals;
    public boolean updateAdapter;
    public CharSequence minTitle;
    public CharSequence maxTitle;
    public CharSequence avgTitle;
    public int sampleCount;

    public int minValue;
    public int maxValue;
    public List entries;
    public HashMap periodModel;
    public int avgValue;

    /**
     * The no-argument form passes the fixed value 9 to the base class instead of a TimedModel, and
     * starts entries and periodModel as null.
     */
    public BloodOxygenChartData() {
        super(9);
        this.entries = null;
        this.periodModel = null;
    }

    public BloodOxygenChartData(final TimedModel data) {
        super(data);
        this.entries = null;
        this.periodModel = null;
    }

    public BloodOxygenChartData(final TimedModel data, final int i) {
        super(data);
    }

    @Override
    public final String toString() {
        // The cast needs holder to be null or a TimedModel; any other type makes toString throw
        // ClassCastException.
        return "ChartBloodOxygenData{minTitle='" + this.minTitle + "', maxTitle='" + this.maxTitle + "', avgTitle='" + this.avgTitle + "', bloodOxygenEntries=" + this.entries + ", dailyPeriodModel=" + (TimedModel) this.holder + '}';
    }
}
