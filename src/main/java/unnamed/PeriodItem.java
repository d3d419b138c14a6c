package unnamed;

import java.util.Map;

import hu.selronia.tibowa.db.PulseEntity;

/**
 * One row of the older heart rate weekly page (PulseWeeklyFragment): the week's date label and
 * its daily readings keyed by day of week, with the lowest and highest of them. The id is the
 * week's start time.
 */
public class PeriodItem {
    public long id;
    public String label;
    public Map<Integer, PulseEntity> values;
    public int minValue;
    public int maxValue;
}
