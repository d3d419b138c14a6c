package unnamed;

import java.util.List;

import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * One night on the sleep screens: the day and its sleep span (period), its phases, the date as
 * shown and the total, deep, light and awake times as text; isPlaceholder marks an ad row of the
 * daily list.
 */
public class SleepSummaryModel {
    public DailyPeriodModel period;
    public List<SleepActivityEntry> activities;
    public String dateLabel;
    public String totalText;
    public String deepText;
    public String lightText;
    public String awakeText;
    public boolean isPlaceholder;
}
