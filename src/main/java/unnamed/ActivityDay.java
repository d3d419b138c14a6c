package unnamed;

import java.util.List;

import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * One day of the step screens: its activity entries, the day it covers (period, periodStart as
 * the list's key, label as shown), the chart's top value and the texts and icon of the day's
 * total for the tracker shown, with the step goal reached in percent; isPlaceholder marks an ad
 * row of the daily list.
 */
public class ActivityDay {
    public long periodStart;
    public String label;
    public DailyPeriodModel period;
    public List entries;
    public float maxValue;
    public int iconRes;
    public CharSequence totalText;
    public int goalPercent;
    public CharSequence goalPercentText;
    public boolean isPlaceholder;
}
