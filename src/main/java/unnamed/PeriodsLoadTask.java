package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.pulse.PulseWeeklyFragment;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * Loads one page of the heart rate weekly page: for each week of the fragment's periods from the
 * offset on, the week's daily readings (HealthSummaryQuery kind 2, one row a day) keyed by day
 * of week, and their lowest and highest value. The next key is the offset after the page while
 * weeks are left.
 */
public final class PeriodsLoadTask implements Callable<PagingSource.LoadResult<Integer, PeriodItem>> {
    public final PulseWeeklyFragment.PulseDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public PeriodsLoadTask(PulseWeeklyFragment.PulseDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, PeriodItem> call() {
        int pageSize = params.getLoadSize();
        List<PeriodItem> data = new ArrayList<>(pageSize);
        PulseWeeklyFragment fragment = source.adapter.fragmentRef != null ? source.adapter.fragmentRef.get() : null;
        List<DailyPeriodModel> periods = fragment != null ? fragment.periods : null;
        int count = periods != null ? periods.size() : 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            DailyPeriodModel period = periods.get(i);
            List<PulseEntity> readings = (List<PulseEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false,
                    new HealthSummaryQuery(period.timeStart, period.timeEnd, 2));
            PeriodItem item = new PeriodItem();
            item.id = period.timeStart;
            item.values = new HashMap<>(7);
            item.minValue = Integer.MAX_VALUE;
            item.maxValue = Integer.MIN_VALUE;
            for (PulseEntity reading : readings) {
                calendar.setTimeInMillis(reading.time);
                item.values.put(calendar.get(Calendar.DAY_OF_WEEK), reading);
                item.minValue = Math.min(item.minValue, reading.value);
                item.maxValue = Math.max(item.maxValue, reading.value);
            }
            if (readings.isEmpty()) {
                item.minValue = 0;
                item.maxValue = 0;
            }
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }
}
