package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.pulse.PulseMonthlyFragment;

/**
 * The heart rate monthly page's observer of the months that hold readings: each change pages the
 * months into the page's current adapter, four a page for the CALENDAR chart and six otherwise.
 */
public final class PulseMonthlyObserver implements Observer<List> {
    public final PulseMonthlyFragment fragment;
    private LiveData<PagingData<PulsePeriod>> pagerData;
    private Observer<PagingData<PulsePeriod>> pagerObserver;

    public PulseMonthlyObserver(PulseMonthlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List months) {
        final PulseMonthlyFragment.MonthlyAdapter adapter = fragment.monthlyAdapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, PulsePeriod> pager = new Pager<>(new PagingConfig("CALENDAR".equals(adapter.chartType) ? 4 : 6),
                () -> new PulseMonthlyFragment.MonthlyDataSource(adapter));
        if (pagerData != null) {
            pagerData.removeObserver(pagerObserver);
        }
        pagerData = PagingLiveData.getLiveData(pager);
        pagerObserver = data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data);
        pagerData.observe(fragment.getViewLifecycleOwner(), pagerObserver);
    }
}
