package unnamed;

import java.util.List;

import hu.selronia.tibowa.db.PulseEntity;

/**
 * One row of the older heart rate daily page (PulseDailyFragment): the day's label and readings
 * with their lowest and highest value, or an ad placeholder row; the key is the day's start.
 */
public class DailyListItem {
    public long key;
    public String label;
    public List<PulseEntity> entries;
    public int minValue;
    public int maxValue;
    public boolean isPlaceholder;
}
