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

import hu.selronia.haylou.hello.ui.step.StepWeeklyFragment;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

/**
 * The steps weekly page's observer of the days that hold activity: each change turns them into
 * distinct weeks (the first day of the week to one millisecond before the next) on the page and
 * pages them, seven a page, into the page's current adapter.
 */
public final class StepWeeklyObserver implements Observer<List> {
    public final StepWeeklyFragment fragment;
    private LiveData<PagingData<DailyChartData>> pagingLiveData;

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
        HashSet<Long> weekStarts = new HashSet<>();
        Calendar calendar = Calendar.getInstance();
        for (WeeklyPeriodModel day : (List<WeeklyPeriodModel>) weeks) {
            StepDataCallable.setRange(day, calendar);
            if (weekStarts.add(day.timeStart)) {
                fragment.dailyPeriods.add(day);
            }
        }
        Pager<Integer, DailyChartData> pager = new Pager<>(new PagingConfig(7),
                () -> new StepWeeklyFragment.StepWeeklyDataSource(adapter));
        if (pagingLiveData != null) {
            pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagingLiveData = PagingLiveData.getLiveData(pager);
        pagingLiveData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }
}
