package hu.selronia.tibowa.model;

/**
 * One sleep row of the week, month or year charts: its time and the summed sleep duration.
 */
public class SleepEntityWeekMonthYearModel
{
    public long time;
    public long duration;

    public SleepEntityWeekMonthYearModel(long time, long duration)
    {
        this.time = time;
        this.duration = duration;
    }
}
