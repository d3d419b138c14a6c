package unnamed;

import java.util.Map;

/**
 * What the weekly sleep chart draws: the days' sleep keyed by day of week, and the shortest
 * (startMillis) and longest (endMillis) of them, which set the chart's hour range.
 */
public class StepData {
    public Map<Integer, DayEntry> entries;
    public long startMillis;
    public long endMillis;
}
