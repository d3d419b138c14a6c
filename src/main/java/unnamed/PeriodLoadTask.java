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
import hu.selronia.haylou.hello.ui.pulse.PulseMonthlyFragment;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

/**
 * Loads one page of the heart rate monthly page. A month whose range is not set yet (weekCounter
 * -1) gets it first: whole weeks around the month for the CALENDAR chart, the month itself
 * otherwise. Its daily readings (HealthSummaryQuery kind 2) are keyed by the start of their day;
 * each week of year gets the average of its days and its lowest day.
 */
public final class PeriodLoadTask implements Callable<PagingSource.LoadResult<Integer, PulsePeriod>> {
    public final PulseMonthlyFragment.MonthlyDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public PeriodLoadTask(PulseMonthlyFragment.MonthlyDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, PulsePeriod> call() {
        int pageSize = params.getLoadSize();
        List<PulsePeriod> data = new ArrayList<>(pageSize);
        PulseMonthlyFragment.MonthlyAdapter adapter = source.listAdapter;
        PulseMonthlyFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        List<MonthlyPeriodModel> months = fragment != null && fragment.viewModel.pulseRecordsByType != null
                ? (List<MonthlyPeriodModel>) fragment.viewModel.pulseRecordsByType.getValue() : null;
        int count = months != null ? months.size() : 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            MonthlyPeriodModel month = months.get(i);
            if (month.weekCounter == -1) {
                setRange(month, "CALENDAR".equals(adapter.chartType), calendar);
            }
            List<PulseEntity> readings = (List<PulseEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false,
                    new HealthSummaryQuery(month.timeStart, month.timeEnd, 2));
            PulsePeriod period = new PulsePeriod();
            period.monthPeriodModel = month;
            period.entriesByTime = new HashMap<>(readings.size());
            period.weekAvgPulseEntries = new HashMap<>(6);
            period.weekMinPulseEntries = new HashMap<>(6);
            Map<Integer, int[]> weekSums = new HashMap<>(6);
            int min = Integer.MAX_VALUE;
            int max = 0;
            for (PulseEntity reading : readings) {
                calendar.setTimeInMillis(reading.time);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                reading.time = calendar.getTimeInMillis();
                period.entriesByTime.put(reading.time, reading);
                if (calendar.get(Calendar.MONTH) + 1 == month.month) {
                    min = Math.min(min, reading.value);
                    max = Math.max(max, reading.value);
                }
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                int[] sum = weekSums.get(week);
                if (sum == null) {
                    sum = new int[2];
                    weekSums.put(week, sum);
                }
                sum[0] += reading.value;
                sum[1]++;
                PulseEntity weekMin = period.weekMinPulseEntries.get(week);
                if (weekMin == null || reading.value < weekMin.value) {
                    period.weekMinPulseEntries.put(week, reading);
                }
            }
            for (Map.Entry<Integer, int[]> week : weekSums.entrySet()) {
                PulseEntity average = new PulseEntity(0L, 0, 0, 0, 0, 0, 0, week.getValue()[0] / week.getValue()[1], false);
                period.weekAvgPulseEntries.put(week.getKey(), average);
            }
            period.minPulse = min == Integer.MAX_VALUE ? 0 : min;
            period.maxPulse = max;
            data.add(period);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }

    /** The month's range (whole weeks around it when wholeWeeks) and its number of weeks. */
    public static void setRange(MonthlyPeriodModel month, boolean wholeWeeks, Calendar calendar) {
        calendar.clear();
        calendar.set(month.year, month.month - 1, 1);
        long first = calendar.getTimeInMillis();
        if (wholeWeeks) {
            while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
        }
        month.timeStart = calendar.getTimeInMillis();
        calendar.setTimeInMillis(first);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        if (wholeWeeks) {
            while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        calendar.add(Calendar.MILLISECOND, -1);
        month.timeEnd = calendar.getTimeInMillis();
        month.weekCounter = ScheduleUtils.countPeriods(calendar, month.timeStart, month.timeEnd, Calendar.WEEK_OF_YEAR);
    }
}
