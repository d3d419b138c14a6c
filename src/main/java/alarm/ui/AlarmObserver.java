package alarm.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import app.workout.ChartFactoryFunction;

import hu.selronia.tibowa.ui.alarm.AlarmFragment;

import java.util.List;

/**
 * Action 0 reacts to a list by building the paging pipeline. Any other action receives page data
 * for the adapter.
 */
public final class AlarmObserver implements Observer {
    // 0 builds the paging pipeline, any other value submits a page to the adapter
    public final int action;
    public final AlarmFragment fragment;
    private LiveData pagingLiveData;

    public AlarmObserver(AlarmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        AlarmFragment alarmFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                PagingConfig config = new PagingConfig(6);
                ChartFactoryFunction sourceFactory = new ChartFactoryFunction(alarmFragment, 7);
                // The pages are cached in the view's lifecycle, not the fragment's, so collection
                // is scoped to the current view. Each page goes to the adapter through a new
                // AlarmObserver with action 1; the previous list's pager is no longer observed.
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObservers(alarmFragment.getViewLifecycleOwner());
                }
                this.pagingLiveData = PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager(config, sourceFactory)),
                                alarmFragment.getViewLifecycleOwner().getLifecycle());
                this.pagingLiveData.observe(alarmFragment.getViewLifecycleOwner(), new AlarmObserver(alarmFragment, 1));
                return;
            default:
                PagingData pagingData = (PagingData) obj;
                // The lifecycle overload of submitData ties page consumption to the view
                // lifecycle.
                alarmFragment.adapter.submitData(alarmFragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
        }
    }
}
