package unnamed;

import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import java.util.List;

import hu.selronia.haylou.hello.ui.step.StepWeeklyFragment;

/**
 * The steps weekly page's observer of the weeks that hold activity: each change keeps the weeks
 * on the page and pages them, seven a page, into the page's current adapter.
 */
public final class StepWeeklyObserver implements Observer<List> {
    public final StepWeeklyFragment fragment;

    public StepWeeklyObserver(StepWeeklyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List weeks) {
        final StepWeeklyFragment.StepChartAdapter adapter = fragment.adapter;
        if (adapter == null || fragment.dailyPeriods == null) {
            return;
        }
        fragment.dailyPeriods.clear();
        fragment.dailyPeriods.addAll(weeks);
        Pager<Integer, DailyChartData> pager = new Pager<>(new PagingConfig(7),
                () -> new StepWeeklyFragment.StepWeeklyDataSource(adapter));
        PagingLiveData.getLiveData(pager).observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
