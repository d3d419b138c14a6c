package unnamed;

import java.util.Map;

import hu.selronia.tibowa.db.ActivityEntity;

/**
 * One week's row of the steps weekly page (StepWeeklyFragment, StepWeeklyChartsView): the week's
 * start as its id, its date range label, its days' activity keyed by Calendar.DAY_OF_WEEK and the
 * highest charted value of the week.
 */
public class DailyChartData {
    public long id;
    public String dateRange;
    public Map<Integer, ActivityEntity> dayData;
    public float maxValue;
}
