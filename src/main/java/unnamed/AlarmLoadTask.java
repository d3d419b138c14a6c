package unnamed;

import androidx.paging.PagingSource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import hu.selronia.haylou.hello.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.db.AlarmEntity;

/**
 * Loads one page of the alarm list: the stored alarms from offset on (AlarmSource: every stored
 * alarm), as many as the page asks for; the previous key is null on the first page and the next
 * key null after the last alarm.
 */
public final class AlarmLoadTask implements Callable<PagingSource.LoadResult<Integer, AlarmEntity>> {
    public final AlarmFragment.AlarmLoader loader;
    public final int offset;
    public final PagingSource.LoadParams<Integer> params;

    public AlarmLoadTask(AlarmFragment.AlarmLoader loader, int offset, PagingSource.LoadParams<Integer> params) {
        this.loader = loader;
        this.offset = offset;
        this.params = params;
    }

    @Override
    public PagingSource.LoadResult<Integer, AlarmEntity> call() {
        List<AlarmEntity> all = AlarmSource.INSTANCE.call();
        int from = Math.min(offset, all.size());
        int to = Math.min(all.size(), from + params.getLoadSize());
        List<AlarmEntity> page = from < to ? all.subList(from, to) : Collections.<AlarmEntity>emptyList();
        return new PagingSource.LoadResult.Page<>(page,
                from == 0 ? null : Math.max(0, from - params.getLoadSize()),
                to < all.size() ? to : null);
    }
}
