package unnamed;

import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.dnd.DndFragment;
import hu.selronia.tibowa.db.DndEntity;

/**
 * The do-not-disturb list's observer of the stored schedules (the view model's live query): the
 * schedules are paged into the list's adapter (DndPageLoadTask), six a page.
 */
public final class DndListObserver implements Observer<List> {
    public final DndFragment fragment;

    public DndListObserver(DndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List schedules) {
        final DndFragment.DndAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, DndEntity> pager = new Pager<>(new PagingConfig(6),
                () -> new DndFragment.DndDataSource(adapter));
        PagingLiveData.getLiveData(pager).observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
