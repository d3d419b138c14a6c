package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.step.StepMonthlyFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.model.MonthlyPeriodModel;

/**
 * Loads one page of the steps monthly page. A month whose range is not set yet gets it first
 * (PeriodLoadTask.setRange: whole weeks for the CALENDAR chart). The activity of each day
 * (HealthSummaryQuery kind 5: steps, distance and calories summed per day) is keyed by the start
 * of the day; each week of year gets its summed activity and the total of the charted value; the
 * value range covers the month's own days. The charted value is the one the chart draws: steps,
 * distance in kilometres or miles, or calories in thousands.
 */
public final class MonthPageTask implements Callable<PagingSource.LoadResult<Integer, ChartData>> {
    public final StepMonthlyFragment.MonthLoader loader;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public MonthPageTask(StepMonthlyFragment.MonthLoader loader, int offset, PagingSource.LoadParams<Integer> params) {
        this.loader = loader;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, ChartData> call() {
        int pageSize = params.getLoadSize();
        List<ChartData> data = new ArrayList<>(pageSize);
        StepMonthlyFragment.MonthAdapter adapter = loader.adapter;
        StepMonthlyFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        List<MonthlyPeriodModel> months = fragment != null && fragment.viewModel.monthlyObserver != null
                ? (List<MonthlyPeriodModel>) fragment.viewModel.monthlyObserver.getValue() : null;
        int count = months != null ? months.size() : 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            MonthlyPeriodModel month = months.get(i);
            if (month.weekCounter == -1) {
                PeriodLoadTask.setRange(month, "CALENDAR".equals(adapter.chartType), calendar);
            }
            List<ActivityEntity> days = (List<ActivityEntity>) DBUtil.performBlocking(
                    AppContext.instance.getDatabase(), true, false, new HealthSummaryQuery(month.timeStart, month.timeEnd, 5));
            ChartData item = new ChartData();
            item.id = month.timeStart;
            item.period = month;
            item.dayEntries = new HashMap<>(days.size());
            item.weekEntries = new HashMap<>(6);
            item.weekValues = new HashMap<>(6);
            float min = Float.MAX_VALUE;
            float max = 0f;
            for (ActivityEntity day : days) {
                calendar.setTimeInMillis(day.timestamp);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                item.dayEntries.put(calendar.getTimeInMillis(), day);
                float value = chartedValue(day, adapter.trackerType, adapter.unitSystem);
                if (calendar.get(Calendar.MONTH) + 1 == month.month) {
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                }
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                ActivityEntity sum = item.weekEntries.get(week);
                if (sum == null) {
                    sum = new ActivityEntity(day.timestamp, day.year, week, day.month, day.day, 0, 0, 0, 0, 0);
                    item.weekEntries.put(week, sum);
                }
                sum.value += day.value;
                sum.distance += day.distance;
                sum.calorie += day.calorie;
            }
            for (Map.Entry<Integer, ActivityEntity> week : item.weekEntries.entrySet()) {
                item.weekValues.put(week.getKey(), chartedValue(week.getValue(), adapter.trackerType, adapter.unitSystem));
            }
            item.minValue = min == Float.MAX_VALUE ? 0f : min;
            item.maxValue = max;
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }

    /** The value StepMonthlyChartsView draws for an entry, in the chart's units. */
    static float chartedValue(ActivityEntity entry, String trackerType, String unitSystem) {
        switch (trackerType) {
            case "STEP":
                return entry.value;
            case "DISTANCE":
                if ("METRIC".equals(unitSystem)) {
                    return entry.distance / 1000f;
                }
                return "IMPERIAL".equals(unitSystem) ? entry.distance * 0.0006213712f : 0f;
            case "CALORIE":
                return entry.calorie / 1000f;
            default:
                return 0f;
        }
    }
}
