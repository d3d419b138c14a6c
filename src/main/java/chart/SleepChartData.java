/*
 * Holds sleep chart values: one SleepEntity record, an entry list, a period map, weekly minimum,
 * sum and average sparse arrays, a long minimum and maximum, and title strings for each sleep
 * stage and for the summary figures. The constructors either leave the record and entries null or
 * take both directly. toString writes every field except the holder.
 */
package chart;

import android.util.SparseLongArray;

import app.base.AdCallbackBase;
import watchface.TimedModel;

import hu.selronia.tibowa.db.SleepEntity;

import java.util.HashMap;
import java.util.List;

public final class SleepChartData extends AdCallbackBase {
    /**
     * The three week arrays map int keys to long values; nothing here keeps them the same size or
     * gives them the same keys.
     */
    public SparseLongArray weekMinEntities;
    public SparseLongArray weekSumEntities;
    public SparseLongArray weekAvgEntities;
    public SleepEntity sleepRecord;
    public String remTitle;
    public String deepTitle;
    public String lightTitle;
    public String awakeTitle;
    public String minTitle;
    public String maxTitle;
    public String sumTitle;
    public String avgTitle;
    /**
     * minValue and maxValue are long here, unlike the int bounds in PulseChartData and
     * BloodOxygenChartData.
     */
    public long minValue;
    public long maxValue;
    public boolean updateAdapter;

    public List entries;
    public HashMap periodModel;

    public SleepChartData() {
        super(9);
        this.entries = null;
        this.periodModel = null;
    }

    public SleepChartData(final TimedModel data) {
        super(data);
        this.entries = null;
        this.sleepRecord = null;
        this.periodModel = null;
    }

    /**
     * Keeps references to the given record and list, so later changes to the list show through
     * this object.
     */
    public SleepChartData(final TimedModel data, final SleepEntity sleepRecord, final List entries) {
        super(data);

        this.sleepRecord = sleepRecord;
        this.entries = entries;
        this.periodModel = null;
    }

    public SleepChartData(final TimedModel data, final int i) {
        super(data);
    }

    @Override
    public final String toString() {
        // Builds the text one field at a time; unlike the other chart data classes, it prints
        // periodModel directly and leaves out holder.
        StringBuilder sb = new StringBuilder();
        sb.append("ChartSleepData{");
        sb.append("entities=");
        sb.append(this.entries);
        sb.append(", entitiesWeekMonthYear=");
        sb.append(this.periodModel);
        sb.append(", weekMinEntities=");
        sb.append(this.weekMinEntities);
        sb.append(", weekSumEntities=");
        sb.append(this.weekSumEntities);
        sb.append(", weekAvgEntities=");
        sb.append(this.weekAvgEntities);
        sb.append(", remTitle=");
        sb.append(this.remTitle);
        sb.append(", deepTitle=");
        sb.append(this.deepTitle);
        sb.append(", lightTitle=");
        sb.append(this.lightTitle);
        sb.append(", awakeTitle=");
        sb.append(this.awakeTitle);
        sb.append(", minTitle=");
        sb.append(this.minTitle);
        sb.append(", maxTitle=");
        sb.append(this.maxTitle);
        sb.append(", sumTitle=");
        sb.append(this.sumTitle);
        sb.append(", avgTitle=");
        sb.append(this.avgTitle);
        sb.append(", minValue=");
        sb.append(this.minValue);
        sb.append(", maxValue=");
        sb.append(this.maxValue);
        sb.append(", updateAdapter=");
        return sb.append(this.updateAdapter).append('}').toString();
    }
}
