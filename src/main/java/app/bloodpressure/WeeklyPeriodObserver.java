/*
 * Observes data for the weekly blood pressure fragment, chosen by kind. Kind 0 takes a list of
 * WeeklyPeriodModel readings and rebuilds the fragment's entries as one record per distinct week,
 * with start and end times. It then creates a new Pager, and a kind 1 observer submits that
 * pager's PagingData to the fragment's adapter. Entries are filled before paging starts, since the
 * adapter binds rows by position against them.
 */
package app.bloodpressure;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.paging.PagingData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.workout.ChartFactoryFunction;

import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public final class WeeklyPeriodObserver implements Observer {
    public final int kind;

    public final BloodPressureWeeklyFragment owner;

    private LiveData pagingLiveData;

    public WeeklyPeriodObserver(BloodPressureWeeklyFragment bloodPressureWeeklyFragment, int i) {
        this.kind = i;
        this.owner = bloodPressureWeeklyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                BloodPressureWeeklyFragment bloodPressureWeeklyFragment = this.owner;
                // Without an entries list the update is dropped and no pager is created.
                if (bloodPressureWeeklyFragment.entries != null) {
                    bloodPressureWeeklyFragment.entries.clear();
                    HashSet hashSet = new HashSet();
                    Calendar instance = Calendar.getInstance();
                    // One Calendar is reused: each pass sets year and month (Calendar months start
                    // at 0, hence month - 1), sets further fields through the con_2 helpers, and
                    // zeroes the milliseconds again.
                    for (WeeklyPeriodModel weeklyPeriodModel : (List<WeeklyPeriodModel>) list) {
                        instance.set(1, weeklyPeriodModel.year);
                        instance.set(2, weeklyPeriodModel.month - 1);
                        androidx.media3.exoplayer.hls.con_2.for_(instance, 5, weeklyPeriodModel.day, 11, 11);
                        androidx.media3.exoplayer.hls.con_2.static_(instance, 12, 12, 13, 13);
                        instance.set(14, instance.getActualMinimum(14));
                        // Step back to the first day of the week
                        while (instance.get(7) != instance.getFirstDayOfWeek()) {
                            // With Monday as the locale's first day, a Thursday reading moves back
                            // three days.
                            instance.add(5, -1);
                        }
                        // Readings from the same week share a start time, so only the first adds
                        // an entry; entries keep the order in which weeks first appear.
                        if (!hashSet.contains(instance.getTimeInMillis())) {
                            // The new model takes the week start's date, turning the month back to
                            // 1-based, with 0 as its last argument.
                            WeeklyPeriodModel weeklyPeriodModel2 = new WeeklyPeriodModel(instance.get(1), instance.get(2) + 1, instance.get(5), 0L);
                            weeklyPeriodModel2.timeStart = instance.getTimeInMillis();
                            // End is start plus seven days minus one millisecond, the last instant
                            // of the week, so consecutive weeks do not overlap; the next pass
                            // resets the calendar.
                            instance.add(5, 7);
                            instance.add(14, -1);
                            weeklyPeriodModel2.timeEnd = instance.getTimeInMillis();
                            bloodPressureWeeklyFragment.entries.add(weeklyPeriodModel2);
                            hashSet.add(weeklyPeriodModel2.timeStart);
                        }
                    }
                    // Weekly pages hold 6 items; as in the monthly observer, the old paging stream
                    // is detached before the new one is observed.
                    Pager pager = new Pager(new PagingConfig(6 * 1), new ChartFactoryFunction(bloodPressureWeeklyFragment, 18));
                    if (this.pagingLiveData != null) {
                        this.pagingLiveData.removeObservers(bloodPressureWeeklyFragment.getViewLifecycleOwner());
                    }
                    this.pagingLiveData = FlowLiveDataConversions.asLiveData(pager.getFlow());
                    this.pagingLiveData.observe(bloodPressureWeeklyFragment.getViewLifecycleOwner(), new WeeklyPeriodObserver(bloodPressureWeeklyFragment, 1));
                    return;
                }
                return;
            default:
                this.owner.adapter.submitData(this.owner.getViewLifecycleOwner().getLifecycle(), (PagingData) obj);
                return;
        }
    }
}
