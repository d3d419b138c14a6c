package unnamed;

/** One row of the older sleep weekly page (SleepWeeklyFragment): the week's chart data, its date range label; the id is the week's start time. */
public class SleepWeeklyItem extends StepData {
    public long id;
    public String dateRange;
}
