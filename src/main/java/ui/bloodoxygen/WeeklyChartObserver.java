/*
 * Observer for the list fragment's weekly view, with two roles set by type. Type 0 receives the
 * blood-oxygen rows, folds their dates into distinct calendar weeks in the fragment's
 * pendingItems, and then starts a fresh pager whose PagingData goes to a type-1 observer. Type 1
 * passes each PagingData to the fragment's adapter, which reads pendingItems by position when
 * binding, so the weeks are rebuilt before paging restarts.
 */
package ui.bloodoxygen;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.workout.ChartFactoryFunction;

import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class WeeklyChartObserver implements Observer {
    public final int type;
    public final BloodOxygenListFragment owner;
    /**
     * Holds the pager LiveData this observer started, so the next list update can detach it before
     * replacing it. It is kept per observer instance, not per fragment.
     */
    private LiveData pagingLiveData;

    public WeeklyChartObserver(BloodOxygenListFragment bloodOxygenListFragment, int i) {
        this.type = i;
        this.owner = bloodOxygenListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                BloodOxygenListFragment bloodOxygenListFragment = this.owner;
                ArrayList arrayList = bloodOxygenListFragment.pendingItems;
                // While the fragment's pendingItems is null, neither the week list nor the pager
                // is touched.
                if (arrayList != null) {
                    arrayList.clear();
                    // Holds the start times of weeks already added. Rows from the same week
                    // collapse into the first one seen, and weeks keep the order of the input
                    // list.
                    HashSet hashSet = new HashSet();
                    Calendar calendar = Calendar.getInstance();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        WeeklyPeriodModel weeklyPeriodModel = (WeeklyPeriodModel) it.next();
                        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, which is
                        // why one is subtracted from the model's month.
                        calendar.set(1, weeklyPeriodModel.year);
                        calendar.set(2, weeklyPeriodModel.month - 1);
                        androidx.media3.exoplayer.hls.con_2.for_(calendar, 5, weeklyPeriodModel.day, 11, 11);
                        androidx.media3.exoplayer.hls.con_2.static_(calendar, 12, 12, 13, 13);
                        // MILLISECOND is set to its minimum. Start times from one week can only
                        // compare equal in the set when every field below the day has been reset
                        // to the same value.
                        calendar.set(14, calendar.getActualMinimum(14));
                        // step back to the first day of the week
                        while (calendar.get(7) != calendar.getFirstDayOfWeek()) {
                            // For example, when the first day of the week is Monday, a Thursday
                            // steps back three days. The first day of the week comes from the
                            // default locale, through Calendar.getInstance().
                            calendar.add(5, -1);
                        }
                        if (!hashSet.contains(Long.valueOf(calendar.getTimeInMillis()))) {
                            // The month is turned back to one-based for the model.
                            WeeklyPeriodModel weeklyPeriodModel2 = new WeeklyPeriodModel(calendar.get(1), calendar.get(2) + 1, calendar.get(5), 0L);
                            weeklyPeriodModel2.timeStart = calendar.getTimeInMillis();
                            // The end is the start plus seven days minus one millisecond, the last
                            // instant of the week. Adding calendar days instead of a fixed number
                            // of milliseconds keeps the result right across daylight-saving
                            // shifts.
                            calendar.add(5, 7);
                            calendar.add(14, -1);
                            weeklyPeriodModel2.timeEnd = calendar.getTimeInMillis();
                            bloodOxygenListFragment.pendingItems.add(weeklyPeriodModel2);
                            hashSet.add(Long.valueOf(weeklyPeriodModel2.timeStart));
                        }
                    }
                    if (this.pagingLiveData != null) {
                        this.pagingLiveData.removeObservers(bloodOxygenListFragment.getViewLifecycleOwner());
                    }
                    // The page size is 6. A new pager replaces the old one on every list change,
                    // so paging starts again against the rebuilt weeks.
                    this.pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(6), new ChartFactoryFunction(bloodOxygenListFragment, 14)).getFlow());
                    this.pagingLiveData.observe(bloodOxygenListFragment.getViewLifecycleOwner(), new WeeklyChartObserver(bloodOxygenListFragment, 1));
                    return;
                }
                return;
            default:
                PagingData pagingData = (PagingData) obj;
                BloodOxygenListFragment bloodOxygenListFragment2 = this.owner;
                // submitData is bound to the view lifecycle, so the adapter stops collecting this
                // PagingData when the view is destroyed.
                bloodOxygenListFragment2.adapter.submitData(bloodOxygenListFragment2.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
        }
    }
}
