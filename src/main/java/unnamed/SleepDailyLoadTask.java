package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.com8_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.sleep.SleepDailyFragment;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * Loads one page of the sleep daily page: for each night of the screen's nights from the offset
 * on, its span (its sleep record's start and end) and its phases (the stage rows of its sleep
 * record, oldest first, as PeriodQueryCallable reads them for one night); an ad day becomes a
 * placeholder row.
 */
public final class SleepDailyLoadTask implements Callable<PagingSource.LoadResult<Integer, SleepSummaryModel>> {
    public final SleepDailyFragment.PeriodDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public SleepDailyLoadTask(SleepDailyFragment.PeriodDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, SleepSummaryModel> call() {
        int pageSize = params.getLoadSize();
        List<SleepSummaryModel> data = new ArrayList<>(pageSize);
        SleepDailyFragment fragment = source.adapter.fragmentRef != null ? source.adapter.fragmentRef.get() : null;
        List<DailyPeriodModel> nights = fragment != null && fragment.sleepViewModel.hourlySleepData != null
                ? (List<DailyPeriodModel>) fragment.sleepViewModel.hourlySleepData.getValue() : null;
        int count = nights != null ? nights.size() : 0;
        for (int i = offset; i < Math.min(count, offset + pageSize); i++) {
            DailyPeriodModel night = nights.get(i);
            SleepSummaryModel item = new SleepSummaryModel();
            item.period = night;
            item.isPlaceholder = night.ad;
            item.activities = new ArrayList<>();
            if (!night.ad) {
                SleepEntity sleep = (SleepEntity) DBUtil.performBlocking(
                        AppContext.instance.getDatabase(), true, false, new com8_2(night.id, 15));
                night.timeStart = sleep.timeStart;
                night.timeEnd = sleep.timeEnd;
                List<SleepValueEntity> values = (List<SleepValueEntity>) DBUtil.performBlocking(
                        AppContext.instance.getDatabase(), true, false, new com8_2(night.id, 11));
                for (SleepValueEntity value : values) {
                    if (value.value == null) {
                        continue;
                    }
                    SleepActivityEntry entry = new SleepActivityEntry();
                    entry.id = value.id;
                    entry.sequence = item.activities.size();
                    entry.startTime = value.time;
                    entry.duration = value.duration;
                    entry.type = SleepStage.valueOf(value.value);
                    item.activities.add(entry);
                }
            }
            data.add(item);
        }
        Integer prevKey = offset > 0 ? Math.max(0, offset - pageSize) : null;
        Integer nextKey = count > offset + pageSize ? offset + pageSize : null;
        return new PagingSource.LoadResult.Page<>(data, prevKey, nextKey);
    }
}
