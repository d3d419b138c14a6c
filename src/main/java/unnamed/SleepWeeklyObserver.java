package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import hu.selronia.haylou.hello.ui.sleep.SleepWeeklyFragment;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

/**
 * The sleep weekly page's observer of the days with sleep (the view model's weeklySleepData):
 * it turns them into distinct weeks (PeriodsObserver.addWeek) in the page's periods, then pages
 * the weeks into its adapter.
 */
public final class SleepWeeklyObserver implements Observer<List<WeeklyPeriodModel>> {
    public final SleepWeeklyFragment fragment;
    private LiveData<PagingData<SleepWeeklyItem>> pagingLiveData;

    public SleepWeeklyObserver(SleepWeeklyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WeeklyPeriodModel> days) {
        if (fragment.periods == null || fragment.adapter == null) {
            return;
        }
        fragment.periods.clear();
        HashSet<Long> weekStarts = new HashSet<>();
        Calendar calendar = Calendar.getInstance();
        for (WeeklyPeriodModel day : days) {
            PeriodsObserver.addWeek(fragment.periods, weekStarts, calendar, day.year, day.month, day.day);
        }
        final SleepWeeklyFragment.WeeklyAdapter adapter = fragment.adapter;
        Pager<Integer, SleepWeeklyItem> pager = new Pager<>(new PagingConfig(6),
                () -> new SleepWeeklyFragment.PeriodDataSource(adapter));
        if (pagingLiveData != null) {
            pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagingLiveData = PagingLiveData.getLiveData(pager);
        pagingLiveData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
