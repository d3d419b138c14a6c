package hu.selronia.tibowa.model;

/**
 * One workout row of the week, month or year charts: its time, summed duration, step, distance
 * and calorie, and the heart rate range and average.
 */
public class WorkoutEntityWeekMonthYearModel
{
    public long time;
    public long duration;
    public int step;
    public int distance;
    public int calorie;
    public int heartRateMin;
    public int heartRateMax;
    public int heartRateAvg;

    public WorkoutEntityWeekMonthYearModel(long time, long duration, int step, int distance, int calorie, int heartRateMin, int heartRateMax, int heartRateAvg)
    {
        this.time = time;
        this.duration = duration;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.heartRateMin = heartRateMin;
        this.heartRateMax = heartRateMax;
        this.heartRateAvg = heartRateAvg;
    }
}
