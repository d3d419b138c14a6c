package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.step.StepMonthlyFragment;

/**
 * The steps monthly page's observer of the months that hold activity: each change pages the
 * months into the page's current adapter, four a page for the CALENDAR chart and six otherwise.
 */
public final class MonthPeriodsObserver implements Observer<List> {
    public final StepMonthlyFragment fragment;
    private LiveData<PagingData<ChartData>> pagingLiveData;

    public MonthPeriodsObserver(StepMonthlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List months) {
        final StepMonthlyFragment.MonthAdapter adapter = fragment.monthAdapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, ChartData> pager = new Pager<>(new PagingConfig("CALENDAR".equals(adapter.chartType) ? 4 : 6),
                () -> new StepMonthlyFragment.MonthLoader(adapter));
        if (pagingLiveData != null) {
            pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagingLiveData = PagingLiveData.getLiveData(pager);
        pagingLiveData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
