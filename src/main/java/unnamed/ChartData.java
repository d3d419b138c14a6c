package unnamed;

import java.util.Map;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;

/**
 * One month of the monthly step chart (StepMonthlyChartsView.setStepEntries): the month, its
 * entries per day and per week, the weeks' values and the value range; id keys the month in the
 * list, label is the month as shown.
 */
public class ChartData {
    public long id;
    public String label;
    public MonthlyPeriodModel period;
    public Map<Long, ActivityEntity> dayEntries;
    public Map<Integer, Float> weekValues;
    public Map<Integer, ActivityEntity> weekEntries;
    public float minValue;
    public float maxValue;
}
