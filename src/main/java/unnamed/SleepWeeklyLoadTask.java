package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.sleep.SleepWeeklyFragment;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;

/**
 * Loads one page of the sleep weekly page: for each week of the fragment's periods from the
 * offset on, the time slept each day (HealthSummaryQuery kind 3) keyed by day of week, with the
 * shortest and longest day.
 */
public final class SleepWeeklyLoadTask implements Callable<PagingSource.LoadResult<Integer, SleepWeeklyItem>> {
    public final SleepWeeklyFragment.PeriodDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public SleepWeeklyLoadTask(SleepWeeklyFragment.PeriodDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, SleepWeeklyItem> call() {
        int pageSize = params.getLoadSize();
        List<SleepWeeklyItem> data = new ArrayList<>(pageSize);
        SleepWeeklyFragment fragment = source.adapter.fragmentRef != null ? source.adapter.fragmentRef.get() : null;
        List<DailyPeriodModel> periods = fragment != null ? fragment.periods : null;
        int count = periods != null ? periods.size() : 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            DailyPeriodModel period = periods.get(i);
            List<SleepEntityWeekMonthYearModel> days = (List<SleepEntityWeekMonthYearModel>) DBUtil.performBlocking(
                    AppContext.instance.getDatabase(), true, false, new HealthSummaryQuery(period.timeStart, period.timeEnd, 3));
            SleepWeeklyItem item = new SleepWeeklyItem();
            item.id = period.timeStart;
            item.entries = new HashMap<>(7);
            item.startMillis = Long.MAX_VALUE;
            item.endMillis = 0L;
            for (SleepEntityWeekMonthYearModel day : days) {
                calendar.setTimeInMillis(day.time);
                item.entries.put(calendar.get(Calendar.DAY_OF_WEEK), new DayEntry(day.duration));
                item.startMillis = Math.min(item.startMillis, day.duration);
                item.endMillis = Math.max(item.endMillis, day.duration);
            }
            if (days.isEmpty()) {
                item.startMillis = 0L;
            }
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }
}
