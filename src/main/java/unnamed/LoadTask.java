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
import hu.selronia.haylou.hello.ui.sleep.SleepMonthlyFragment;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;

/**
 * Loads one page of the sleep monthly page. A month whose range is not set yet gets it first
 * (PeriodLoadTask.setRange: whole weeks for the CALENDAR chart). The time slept each day
 * (HealthSummaryQuery kind 3) is keyed by the start of the day; each week of year gets its sum,
 * average and shortest day.
 */
public final class LoadTask implements Callable<PagingSource.LoadResult<Integer, MonthPeriodItem>> {
    public final SleepMonthlyFragment.PeriodDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public LoadTask(SleepMonthlyFragment.PeriodDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, MonthPeriodItem> call() {
        int pageSize = params.getLoadSize();
        List<MonthPeriodItem> data = new ArrayList<>(pageSize);
        SleepMonthlyFragment.SleepMonthlyAdapter adapter = source.adapter;
        SleepMonthlyFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        List<MonthlyPeriodModel> months = fragment != null && fragment.viewModel.monthlySleepData != null
                ? (List<MonthlyPeriodModel>) fragment.viewModel.monthlySleepData.getValue() : null;
        int count = months != null ? months.size() : 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            MonthlyPeriodModel month = months.get(i);
            if (month.weekCounter == -1) {
                PeriodLoadTask.setRange(month, "CALENDAR".equals(adapter.chartType), calendar);
            }
            List<SleepEntityWeekMonthYearModel> days = (List<SleepEntityWeekMonthYearModel>) DBUtil.performBlocking(
                    AppContext.instance.getDatabase(), true, false, new HealthSummaryQuery(month.timeStart, month.timeEnd, 3));
            MonthPeriodItem item = new MonthPeriodItem();
            item.monthPeriodModel = month;
            item.dailyRecords = new HashMap<>(days.size());
            item.weekSumActivityModels = new HashMap<>(6);
            item.weekAvgActivityModels = new HashMap<>(6);
            item.weekMinActivityModels = new HashMap<>(6);
            Map<Integer, Integer> weekDays = new HashMap<>(6);
            long min = Long.MAX_VALUE;
            long max = 0L;
            for (SleepEntityWeekMonthYearModel day : days) {
                calendar.setTimeInMillis(day.time);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                SleepDayRecord record = new SleepDayRecord();
                record.durationMillis = day.duration;
                item.dailyRecords.put(calendar.getTimeInMillis(), record);
                if (calendar.get(Calendar.MONTH) + 1 == month.month) {
                    min = Math.min(min, day.duration);
                    max = Math.max(max, day.duration);
                }
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                Long sum = item.weekSumActivityModels.get(week);
                item.weekSumActivityModels.put(week, (sum != null ? sum : 0L) + day.duration);
                Integer dayCount = weekDays.get(week);
                weekDays.put(week, (dayCount != null ? dayCount : 0) + 1);
                Long weekMin = item.weekMinActivityModels.get(week);
                if (weekMin == null || day.duration < weekMin) {
                    item.weekMinActivityModels.put(week, day.duration);
                }
            }
            for (Map.Entry<Integer, Long> week : item.weekSumActivityModels.entrySet()) {
                item.weekAvgActivityModels.put(week.getKey(), week.getValue() / weekDays.get(week.getKey()));
            }
            item.minValue = min == Long.MAX_VALUE ? 0L : min;
            item.maxValue = max;
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }
}
