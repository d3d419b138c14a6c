/*
 * Drives the weekly calendar list in the stats fragment. A kind 0 observer receives the raw period
 * list and rebuilds the fragment's items as one entry per distinct week. It then starts a fresh
 * paging flow and registers a kind 1 observer on it. The kind 1 observer passes each PagingData it
 * receives to the fragment's adapter. So the items list is filled before paging begins, and each
 * list update replaces the previous paging stream.
 */
package app.workout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public final class WeeklyChartObserver implements Observer {
    public final int kind;
    public final CalendarStatsFragment fragment;
    /**
     * Only used by the kind 0 instance. It holds the LiveData of the most recent Pager so that the
     * next list update can detach its observers.
     */
    private LiveData pagingLiveData;

    public WeeklyChartObserver(CalendarStatsFragment calendarStatsFragment, int i) {
        this.kind = i;
        this.fragment = calendarStatsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List<WeeklyPeriodModel> list = (List) obj;
                CalendarStatsFragment calendarStatsFragment = this.fragment;
                List list2 = calendarStatsFragment.items;
                // With no items list, the update is ignored and no paging is started.
                if (list2 != null) {
                    list2.clear();
                    HashSet hashSet = new HashSet();
                    Calendar calendar = Calendar.getInstance();
                    for (WeeklyPeriodModel weeklyPeriodModel : list) {
                        calendar.set(1, weeklyPeriodModel.year);
                        // Calendar months start at 0, so the 1-based month in the model is lowered
                        // by one.
                        calendar.set(2, weeklyPeriodModel.month - 1);
                        androidx.media3.exoplayer.hls.con_2.for_(calendar, 5, weeklyPeriodModel.day, 11, 11);
                        androidx.media3.exoplayer.hls.con_2.static_(calendar, 12, 12, 13, 13);
                        // Field 14 is Calendar.MILLISECOND, set here to its minimum.
                        calendar.set(14, calendar.getActualMinimum(14));
                        // step back to the first day of the week
                        while (calendar.get(7) != calendar.getFirstDayOfWeek()) {
                            calendar.add(5, -1);
                        }
                        // Several dates in the same week step back to the same start time, so only
                        // the first creates an entry. For example, Tuesday and Thursday of one
                        // week both land on that week's first day.
                        if (!hashSet.contains(Long.valueOf(calendar.getTimeInMillis()))) {
                            // The stored month is turned back into the 1-based form, and the day
                            // is the week's first day.
                            WeeklyPeriodModel weeklyPeriodModel2 = new WeeklyPeriodModel(calendar.get(1), calendar.get(2) + 1, calendar.get(5), 0L);
                            weeklyPeriodModel2.timeStart = calendar.getTimeInMillis();
                            // The end is seven calendar days after the start, minus one
                            // millisecond. Using calendar addition handles month and year
                            // rollover. The calendar is changed in place, but the set calls at the
                            // top of the loop reset it for the next model.
                            calendar.add(5, 7);
                            calendar.add(14, -1);
                            weeklyPeriodModel2.timeEnd = calendar.getTimeInMillis();
                            calendarStatsFragment.items.add(weeklyPeriodModel2);
                            hashSet.add(Long.valueOf(weeklyPeriodModel2.timeStart));
                        }
                    }
                    // Each time the list changes, a new paging source is built and a new kind 1
                    // observer is registered against the view's lifecycle owner, in place of the
                    // previous one.
                    if (this.pagingLiveData != null) {
                        this.pagingLiveData.removeObservers(calendarStatsFragment.getViewLifecycleOwner());
                    }
                    // The Pager uses a page size of 6 and a ChartFactoryFunction of kind 1 as its
                    // source factory, and its flow is exposed as LiveData.
                    this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(6), new ChartFactoryFunction(calendarStatsFragment, 1)).getFlow());
                    this.pagingLiveData.observe(calendarStatsFragment.getViewLifecycleOwner(), new WeeklyChartObserver(calendarStatsFragment, 1));
                    return;
                }
                return;
            default:
                PagingData data = (PagingData) obj;
                CalendarStatsFragment calendarStatsFragment2 = this.fragment;
                // Uses the view's lifecycle, so submissions are tied to the fragment's view rather
                // than to the fragment itself.
                calendarStatsFragment2.calendarAdapter.submitData(calendarStatsFragment2.getViewLifecycleOwner().getLifecycle(), data);
                return;
        }
    }
}
