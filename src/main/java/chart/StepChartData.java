/*
 * Holds step chart values: summary title texts, step count, goal and goal percent, progress, a
 * start and end time, a long minimum and maximum, an icon resource id, an entry list, a period map
 * and two int-to-long sparse arrays. toString prints the titles, goal, entries and holder.
 */
package chart;

import android.util.SparseLongArray;

import app.base.AdCallbackBase;
import watchface.TimedModel;

import java.util.List;
import java.util.Map;

public final class StepChartData extends AdCallbackBase {
    public SparseLongArray timestamps;
    public SparseLongArray dailyTotals;
    public boolean updateAdapter;
    public CharSequence sumTitle;
    public CharSequence goalTitle;
    public CharSequence avgTitle;
    public CharSequence maxTitle;
    public CharSequence unitTitle;
    public CharSequence minTitle;
    /**
     * An int resource id; left unset it stays 0, which Android treats as no resource.
     */
    public int iconRes;
    public float totalValue;
    public int goalPercent;
    public int stepCount;
    public long startTime;
    public long endTime;
    public long minValue;
    public long maxValue;
    public int goal;
    public float progress;

    public List entries;
    /**
     * Typed as Map here rather than the HashMap used in the other chart data classes, so any Map
     * implementation fits.
     */
    public Map periodModel;

    public StepChartData() {
        super(9);
        this.entries = null;
        this.periodModel = null;
    }

    public StepChartData(final TimedModel data) {
        super(data);
        this.entries = null;
        this.periodModel = null;
    }

    public StepChartData(final TimedModel data, final int i) {
        super(data);
    }

    @Override
    public final String toString() {
        // holder must be null or a TimedModel for this cast to succeed.
        return "ChartStepData{" + ", sumTitle='" + this.sumTitle + "', goalTitle='" + this.goalTitle + "', goal='" + this.goal + "', activityEntities=" + this.entries + ", dailyPeriodModel=" + (TimedModel) this.holder + '}';
    }
}
