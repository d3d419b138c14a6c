package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.pulse.PulseDailyFragment;

/**
 * The heart rate daily page's observer of the days with readings (the screen's pulseRecords): the
 * days are paged into the page's adapter (DailyFetchTask), six a page. (app.pulse.ListObserver
 * kind 0 does this for the newer app.pulse.PulseDailyFragment.)
 */
public final class PulseDailyObserver implements Observer<List> {
    public final PulseDailyFragment fragment;
    private LiveData<PagingData<DailyListItem>> pagerData;
    private Observer<PagingData<DailyListItem>> pagerObserver;

    public PulseDailyObserver(PulseDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List days) {
        final PulseDailyFragment.DailyAdapter adapter = fragment.dailyAdapter;
        if (adapter == null) {
            return;
        }
        Pager<Integer, DailyListItem> pager = new Pager<>(new PagingConfig(6),
                () -> new PulseDailyFragment.DailyDataSource(adapter));
        if (pagerData != null) {
            pagerData.removeObserver(pagerObserver);
        }
        pagerData = PagingLiveData.getLiveData(pager);
        pagerObserver = data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data);
        pagerData.observe(fragment.getViewLifecycleOwner(), pagerObserver);
    }
}
