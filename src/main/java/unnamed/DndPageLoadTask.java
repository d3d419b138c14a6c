package unnamed;

import androidx.paging.PagingSource;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.dnd.DndFragment;
import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.db.DndEntity;

/**
 * Loads one page of the do-not-disturb list: the stored schedules in the list's order (enabled
 * first, then by start time: DbQueryFunction 21, the view model's query) from the position on.
 */
public final class DndPageLoadTask implements Callable<PagingSource.LoadResult<Integer, DndEntity>> {
    public final DndFragment.DndDataSource source;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public DndPageLoadTask(DndFragment.DndDataSource source, int offset, PagingSource.LoadParams<Integer> params) {
        this.source = source;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, DndEntity> call() {
        List<DndEntity> all = (List<DndEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(),
                true, false, new DbQueryFunction(21));
        int from = Math.min(offset, all.size());
        int to = Math.min(all.size(), from + params.getLoadSize());
        List<DndEntity> page = from < to ? all.subList(from, to) : Collections.<DndEntity>emptyList();
        return new PagingSource.LoadResult.Page<>(page,
                from == 0 ? null : Math.max(0, from - params.getLoadSize()),
                to < all.size() ? to : null);
    }
}
