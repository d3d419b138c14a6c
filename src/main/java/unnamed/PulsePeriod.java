package unnamed;

import java.util.Map;

import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;

/**
 * One month's row of the older heart rate monthly page (PulseMonthlyFragment): the month, its
 * label, the daily readings keyed by the start of their day, the week averages and minimums
 * keyed by week of year, and the lowest and highest daily value of the month.
 */
public class PulsePeriod {
    public MonthlyPeriodModel monthPeriodModel;
    public String label;
    public Map<Long, PulseEntity> entriesByTime;
    public Map<Integer, PulseEntity> weekAvgPulseEntries;
    public Map<Integer, PulseEntity> weekMinPulseEntries;
    public int minPulse;
    public int maxPulse;
}
