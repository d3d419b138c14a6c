/*
 * Serves two roles chosen by action. With 0 it takes weekly period records and rebuilds
 * fragment.items with one entry per distinct calendar week. It then replaces the pager LiveData
 * and observes it with a new action-1 observer. With any other action it submits each PagingData
 * to the fragment's adapter under the view lifecycle.
 */
package app.pulse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import hu.selronia.tibowa.model.WeeklyPeriodModel;

import app.dispatch.PagingSourceFactory;

import watchface.TimedModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public final class PulseListObserver implements Observer {
    public final int action;
    public final PulseListFragment fragment;
    /**
     * Only the action-0 instance sets this. Keeping it lets the next record list detach the old
     * pager, so two pagers never feed the same adapter.
     */
    private LiveData pagingLiveData;

    public PulseListObserver(PulseListFragment pulseListFragment, int i) {
        this.action = i;
        this.fragment = pulseListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                {
                    List list = (List) obj;
                    PulseListFragment fragment = this.fragment;
                    ArrayList arrayList = fragment.items;
                    // Without an items list, the records are ignored and no pager is built.
                    if (arrayList == null) {
                        return;
                    }
                    // The set holds week-start millis, so records on a Tuesday and a Thursday of
                    // one week add a single entry.
                    arrayList.clear();
                    HashSet hashSet = new HashSet<>();
                    // One Calendar is reused; each record resets its fields before use.
                    Calendar instance = Calendar.getInstance();
                    for (WeeklyPeriodModel weeklyPeriodModel : (List<WeeklyPeriodModel>) list) {
                        instance.set(1, weeklyPeriodModel.year);
                        // Calendar months are 0-based, so a stored month of 3 becomes 2.
                        instance.set(2, weeklyPeriodModel.month - 1);
                        androidx.media3.exoplayer.hls.con_2.for_(instance, 5, weeklyPeriodModel.day, 11, 11);
                        androidx.media3.exoplayer.hls.con_2.static_(instance, 12, 12, 13, 13);
                        instance.set(14, instance.getActualMinimum(14));
                        // step back to the first day of the week
                        while (instance.get(7) != instance.getFirstDayOfWeek()) {
                            instance.add(5, -1);
                        }
                        if (!hashSet.contains(instance.getTimeInMillis())) {
                            TimedModel weeklyPeriodModel2 = new WeeklyPeriodModel(instance.get(1), instance.get(2) + 1,
                                    instance.get(5), 0L);
                            weeklyPeriodModel2.timeStart = instance.getTimeInMillis();
                            // The end is start plus seven days minus 1 ms, the last millisecond
                            // before the next week begins.
                            instance.add(5, 7);
                            instance.add(14, -1);
                            weeklyPeriodModel2.timeEnd = instance.getTimeInMillis();
                            fragment.items.add(weeklyPeriodModel2);
                            hashSet.add(weeklyPeriodModel2.timeStart);
                        }
                    }
                    // Page size 6.
                    PagingConfig pagingConfig = new PagingConfig(6);
                    PagingSourceFactory sourceFactory = new PagingSourceFactory(fragment, 5);
                    if (this.pagingLiveData != null) {
                        this.pagingLiveData.removeObservers(fragment.getViewLifecycleOwner());
                    }
                    this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(pagingConfig, sourceFactory).getFlow());
                    // A fresh action-1 observer is attached for each rebuilt pager.
                    this.pagingLiveData.observe(fragment.getViewLifecycleOwner(), new PulseListObserver(fragment, 1));
                    return;
                }
            default:
                {
                    PagingData pagingData = (PagingData) obj;
                    PulseListFragment fragment = this.fragment;
                    // The Lifecycle form of submitData ties page collection to the fragment's view
                    // lifecycle.
                    fragment.adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                    return;
                }
        }
    }
}
