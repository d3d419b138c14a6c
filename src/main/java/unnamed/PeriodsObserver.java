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

import hu.selronia.haylou.hello.ui.pulse.PulseWeeklyFragment;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.model.WeeklyPeriodModel;

/**
 * The heart rate weekly page's observer of the days that hold readings (the view model's
 * pulseRecordsSince): it turns them into distinct weeks (first day of the week to one millisecond
 * before the next week) in the page's periods, then pages the weeks into its adapter.
 */
public final class PeriodsObserver implements Observer<List<WeeklyPeriodModel>> {
    public final PulseWeeklyFragment fragment;
    private LiveData<PagingData<PeriodItem>> pagingLiveData;

    public PeriodsObserver(PulseWeeklyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WeeklyPeriodModel> days) {
        if (fragment.periods == null || fragment.weeklyAdapter == null) {
            return;
        }
        fragment.periods.clear();
        HashSet<Long> weekStarts = new HashSet<>();
        Calendar calendar = Calendar.getInstance();
        for (WeeklyPeriodModel day : days) {
            addWeek(fragment.periods, weekStarts, calendar, day.year, day.month, day.day);
        }
        final PulseWeeklyFragment.PulseWeeklyAdapter adapter = fragment.weeklyAdapter;
        Pager<Integer, PeriodItem> pager = new Pager<>(new PagingConfig(6),
                () -> new PulseWeeklyFragment.PulseDataSource(adapter));
        if (pagingLiveData != null) {
            pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
        }
        pagingLiveData = PagingLiveData.getLiveData(pager);
        pagingLiveData.observe(fragment.getViewLifecycleOwner(),
                data -> adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), data));
    }

    /**
     * Adds the week holding the given day (month from 1) to weeks unless a week with that start is
     * there already: it runs from the first day of the week to one millisecond before the next.
     */
    public static void addWeek(List<DailyPeriodModel> weeks, HashSet<Long> weekStarts, Calendar calendar,
            int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month - 1, day);
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        if (weekStarts.add(calendar.getTimeInMillis())) {
            DailyPeriodModel week = new DailyPeriodModel(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0L);
            week.timeStart = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            calendar.add(Calendar.MILLISECOND, -1);
            week.timeEnd = calendar.getTimeInMillis();
            weeks.add(week);
        }
    }
}
