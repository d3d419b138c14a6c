package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.com8_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.step.StepDailyFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * Loads one page of the steps daily page: for each day of the screen's days from the offset on,
 * its activity rows oldest first (as LoadDayEntriesTask reads one day), without the rows that
 * hold nothing of the charted value, and the day's top value in the chart's units; an ad day
 * becomes a placeholder row.
 */
public final class SubmitCallable implements Callable<PagingSource.LoadResult<Integer, ActivityDay>> {
    public final StepDailyFragment.DailyDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public SubmitCallable(StepDailyFragment.DailyDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, ActivityDay> call() {
        int pageSize = params.getLoadSize();
        List<ActivityDay> data = new ArrayList<>(pageSize);
        StepDailyFragment.DailyAdapter adapter = source.adapter;
        StepDailyFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        List<DailyPeriodModel> days = fragment != null && fragment.viewModel.dailyObserver != null
                ? (List<DailyPeriodModel>) fragment.viewModel.dailyObserver.getValue() : null;
        int count = days != null ? days.size() : 0;
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            DailyPeriodModel day = days.get(i);
            long[] range = LoadDayEntriesTask.dayRange(day);
            ActivityDay item = new ActivityDay();
            item.period = day;
            item.periodStart = range[0];
            item.isPlaceholder = day.ad;
            List<ActivityEntity> entries = new ArrayList<>();
            if (!day.ad) {
                for (ActivityEntity entry : (List<ActivityEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(),
                        true, false, new com8_2(range[0], 13))) {
                    float value = MonthPageTask.chartedValue(entry, adapter.chartType, adapter.unitSystem);
                    if (entry.timestamp <= range[1] && value != 0f) {
                        entries.add(entry);
                        item.maxValue = Math.max(item.maxValue, value);
                    }
                }
                Collections.reverse(entries);
            }
            item.entries = entries;
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }
}
