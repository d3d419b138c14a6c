package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.sleep.SleepDailyFragment;

/**
 * The sleep daily page's observer of the nights (the screen's hourlySleepData): the nights are
 * paged into the page's adapter (SleepDailyLoadTask), six a page.
 */
public final class SleepDailyObserver implements Observer<List> {
    public final SleepDailyFragment fragment;
    private LiveData<PagingData<SleepSummaryModel>> pagingLiveData;

    public SleepDailyObserver(SleepDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List nights) {
        final SleepDailyFragment.PeriodAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, SleepSummaryModel> pager = new Pager<>(new PagingConfig(6),
                () -> new SleepDailyFragment.PeriodDataSource(adapter));
        if (pagingLiveData != null) {
            pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagingLiveData = PagingLiveData.getLiveData(pager);
        pagingLiveData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
