package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.sleep.SleepMonthlyFragment;

/**
 * The sleep monthly page's observer of the months that hold sleep: each change pages the months
 * into the page's current adapter, four a page for the CALENDAR chart and six otherwise.
 */
public final class PeriodObserver implements Observer<List> {
    public final SleepMonthlyFragment fragment;

    public PeriodObserver(SleepMonthlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List months) {
        final SleepMonthlyFragment.SleepMonthlyAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, MonthPeriodItem> pager = new Pager<>(new PagingConfig("CALENDAR".equals(adapter.chartType) ? 4 : 6),
                () -> new SleepMonthlyFragment.PeriodDataSource(adapter));
        // Each start and chart switch makes a new observer, so the previous pager is kept on the
        // fragment and stopped here.
        if (fragment.pagerData != null) {
            fragment.pagerData.removeObservers(fragment.getViewLifecycleOwner());
        }
        LiveData<PagingData<MonthPeriodItem>> pagerData = PagingLiveData.getLiveData(pager);
        fragment.pagerData = pagerData;
        pagerData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
