/*
 * Holds workout chart values: a WorkoutEntity session record, a list of activity entries, a period
 * map, two int-to-long sparse arrays, start and end times, the duration in both milliseconds and
 * seconds, step and calorie counts, a long minimum and maximum, an integer average and ready-made
 * text for each shown metric. The constructors leave the record and list null or take them as
 * arguments. toString prints the main titles, the entries and the holder.
 */
package chart;

import android.util.SparseLongArray;

import app.base.AdCallbackBase;
import watchface.TimedModel;

import hu.selronia.tibowa.db.WorkoutEntity;

import java.util.HashMap;
import java.util.List;

public final class WorkoutChartData extends AdCallbackBase {
    public SparseLongArray timestamps;
    public SparseLongArray dailyTotals;
    public boolean updateAdapter;

    public String elapsedTitle;
    /**
     * calorieTitle and distanceTitle are CharSequence, so they can carry styled text; the other
     * titles are plain String.
     */
    public CharSequence calorieTitle;
    public String stepTitle;
    public CharSequence distanceTitle;
    public String paceTitle;
    public String speedTitle;
    public String cadenceTitle;
    public String powerTitle;
    public WorkoutEntity sessionRecord;
    public long startTime;

    public long endTime;
    /**
     * durationMillis and durationSeconds are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    public long durationMillis;
    public int stepCount;
    public int calorieCount;
    public long minValue;
    public long maxValue;
    public int avgValue;
    public String minText;
    public String maxText;
    public String avgText;
    public String maxHeartRateText;
    public long durationSeconds;
    public int iconRes;

    public List activityEntries;
    public HashMap periodModel;

    public WorkoutChartData() {
        super(9);
        this.activityEntries = null;
        this.periodModel = null;
    }

    public WorkoutChartData(final TimedModel data) {
        super(data);
        this.activityEntries = null;
        this.sessionRecord = null;
        this.periodModel = null;
    }

    /**
     * Keeps references to the given record and list; periodModel starts null.
     */
    public WorkoutChartData(final TimedModel data, final WorkoutEntity sessionRecord, final List activityEntries) {
        super(data);

        this.sessionRecord = sessionRecord;
        this.activityEntries = activityEntries;
        this.periodModel = null;
    }

    public WorkoutChartData(final TimedModel data, final int i) {
        super(data);
    }

    @Override
    public final String toString() {
        return "ChartWorkoutData{" + "elapsedTitle='" + this.elapsedTitle + "', stepTitle='" + this.stepTitle + "', calorieTitle='" + this.calorieTitle + "', distanceTitle='" + this.distanceTitle + "', pulseEntries=" + this.activityEntries + ", dailyPeriodModel=" + (TimedModel) this.holder + '}';
    }
}
