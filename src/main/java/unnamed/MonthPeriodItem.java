package unnamed;

import java.util.Map;

import hu.selronia.tibowa.model.MonthlyPeriodModel;

/**
 * One month's row of the older sleep monthly page (SleepMonthlyFragment): the month, its label,
 * the time slept each day keyed by the start of the day, the week sums, averages and minimums
 * keyed by week of year, and the shortest and longest day of the month.
 */
public class MonthPeriodItem {
    public MonthlyPeriodModel monthPeriodModel;
    public String dateLabel;
    public Map<Long, SleepDayRecord> dailyRecords;
    public Map<Integer, Long> weekSumActivityModels;
    public Map<Integer, Long> weekAvgActivityModels;
    public Map<Integer, Long> weekMinActivityModels;
    public long minValue;
    public long maxValue;
}
