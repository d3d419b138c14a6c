package unnamed;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.pulse.PulseDailyFragment;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * Loads one page of the heart rate daily page: for each day of the shared view model's days from
 * the offset on, its readings over the adapter's normalize setting (15, 30 or 60 minutes, else
 * one a minute) and their lowest and highest value; an ad day becomes a placeholder row.
 */
public final class DailyFetchTask implements Callable<PagingSource.LoadResult<Integer, DailyListItem>> {
    public final PulseDailyFragment.DailyDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public DailyFetchTask(PulseDailyFragment.DailyDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, DailyListItem> call() {
        int pageSize = params.getLoadSize();
        List<DailyListItem> data = new ArrayList<>(pageSize);
        PulseDailyFragment.DailyAdapter adapter = source.owner;
        PulseDailyFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        List<DailyPeriodModel> days = fragment != null && fragment.viewModel.pulseRecords != null
                ? (List<DailyPeriodModel>) fragment.viewModel.pulseRecords.getValue() : null;
        int count = days != null ? days.size() : 0;
        int minutes = "QUARTER_HOUR".equals(adapter.chartNormalize) ? 15 : "HALF_HOUR".equals(adapter.chartNormalize) ? 30
                : "HOUR".equals(adapter.chartNormalize) ? 60 : 1;
        Calendar calendar = Calendar.getInstance();
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            DailyPeriodModel day = days.get(i);
            DailyListItem item = new DailyListItem();
            calendar.clear();
            calendar.set(day.year, day.month - 1, day.day);
            item.key = calendar.getTimeInMillis();
            item.isPlaceholder = day.ad;
            if (!day.ad) {
                item.entries = (List<PulseEntity>) AppContext.instance.getDatabase().activityDao()
                        .getGroupedSamples(day.year, day.month, day.day, minutes);
                item.minValue = item.entries.isEmpty() ? 0 : Integer.MAX_VALUE;
                for (PulseEntity reading : item.entries) {
                    item.minValue = Math.min(item.minValue, reading.value);
                    item.maxValue = Math.max(item.maxValue, reading.value);
                }
            }
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }
}
