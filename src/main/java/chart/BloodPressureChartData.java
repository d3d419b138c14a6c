/*
 * Holds blood-pressure chart values: integer minimum and maximum, an entry list, a period map, an
 * int-keyed sparse array of readings and one of longs, and ready-made text for the titles and the
 * systolic, diastolic and pulse figures. toString prints only a subset of these, for debugging.
 */
package chart;

import android.util.SparseArray;
import android.util.SparseLongArray;

import app.base.AdCallbackBase;
import watchface.TimedModel;

import java.util.HashMap;
import java.util.List;

public final class BloodPressureChartData extends AdCallbackBase {
    /**
     * pressureMap is an int-keyed SparseArray of untyped values, so each reader must cast the
     * elements it takes out.
     */
    public SparseArray pressureMap;
    public SparseLongArray timestamps;
    public boolean updateAdapter;
    public String minTitle;
    public String maxTitle;
    public String avgTitle;
    public String pulseTitle;
    public String diastolicTitle;
    public String systolicTitle;
    public String minSystolicText;
    public String minDiastolicText;
    public String maxSystolicText;
    public String maxDiastolicText;
    public String avgSystolicText;
    public String avgDiastolicText;

    public int minValue;
    public int maxValue;
    public List entries;
    public HashMap periodModel;

    /**
     * As in the other chart data classes, the no-argument constructor passes 9 to the base class
     * rather than a TimedModel.
     */
    public BloodPressureChartData() {
        super(9);
        this.entries = null;
        this.periodModel = null;
    }

    public BloodPressureChartData(final TimedModel data) {
        super(data);
        this.entries = null;
        this.periodModel = null;
    }

    public BloodPressureChartData(final TimedModel data, final int i) {
        super(data);
    }

    @Override
    public final String toString() {
        // toString leaves out the per-reading texts and casts holder to TimedModel, so holder must
        // be null or of that type.
        return "ChartBloodPressureData{minTitle='" + this.minTitle + "', maxTitle='" + this.maxTitle + "', avgTitle='" + this.avgTitle + "', bloodPressureEntries=" + this.entries + ", dailyPeriodModel=" + (TimedModel) this.holder + '}';
    }
}
