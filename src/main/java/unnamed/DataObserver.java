package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.step.StepDailyFragment;

/**
 * The steps daily page's observer of the days with activity (the screen's dailyObserver): the
 * days are paged into the page's adapter (SubmitCallable), six a page.
 */
public final class DataObserver implements Observer<List> {
    public final StepDailyFragment fragment;
    private LiveData<PagingData<ActivityDay>> pagingLiveData;

    public DataObserver(StepDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List days) {
        final StepDailyFragment.DailyAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, ActivityDay> pager = new Pager<>(new PagingConfig(6),
                () -> new StepDailyFragment.DailyDataSource(adapter));
        if (pagingLiveData != null) {
            pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagingLiveData = PagingLiveData.getLiveData(pager);
        pagingLiveData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
