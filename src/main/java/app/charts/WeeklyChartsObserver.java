/*
 * Turns a list of weekly activity periods into paged week rows for a StepWeekFragment. The kind 0
 * observer rebuilds fragment.items with one entry per calendar week, then starts a pager over them
 * and observes its LiveData with a kind 1 observer, which hands each PagingData to the fragment's
 * adapter. The kind 0 instance keeps the paged LiveData and its observer, so a later list replaces
 * the old pager instead of adding a second one.
 */
package app.charts;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2;

import hu.selronia.tibowa.model.WeeklyPeriodModel;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public final class WeeklyChartsObserver implements Observer {
    // 0: builds the weeks and the paged data, otherwise: submits a page to the adapter
    public final int kind;
    public final StepWeekFragment fragment;
    // Paged data currently observed by kind 0, and the observer handing its pages to the adapter
    private LiveData pagedLiveData;
    /**
     * Both stay null until the kind 0 instance handles its first list; a kind 1 instance never
     * sets them.
     */
    private WeeklyChartsObserver pageObserver;

    public WeeklyChartsObserver(StepWeekFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // Nothing is rebuilt or paged when the fragment has no items list.
                if (fragment.items != null) {
                    fragment.items.clear();
                    HashSet<Long> sortedUniqueWeekSet = new HashSet<Long>();
                    Calendar min = Calendar.getInstance();
                    // Each period is reduced to midnight of its day; Calendar.MONTH is zero-based,
                    // hence the -1 here and the +1 when the model is built.
                    for (WeeklyPeriodModel period: (List<WeeklyPeriodModel>) data) {
                        min.set(Calendar.YEAR, period.year);
                        min.set(Calendar.MONTH, period.month - 1);
                        min.set(Calendar.DAY_OF_MONTH, period.day);
                        min.set(Calendar.HOUR_OF_DAY, min.getActualMinimum(Calendar.HOUR_OF_DAY));
                        min.set(Calendar.MINUTE, min.getActualMinimum(Calendar.MINUTE));
                        min.set(Calendar.SECOND, min.getActualMinimum(Calendar.SECOND));
                        min.set(Calendar.MILLISECOND, min.getActualMinimum(Calendar.MILLISECOND));
                        //set to first day of week
                        while(min.get(Calendar.DAY_OF_WEEK) != min.getFirstDayOfWeek()){
                            // Each pass moves back one day until the locale's first day of week: a
                            // Wednesday with Monday as first day moves back two days, and a Monday
                            // stays put.
                            min.add(Calendar.DATE, -1);
                        }
                        // A period in a week already added is skipped, keyed by the week's start
                        // millis, so items keeps the first-seen input order with no duplicate
                        // weeks.
                        if(!sortedUniqueWeekSet.contains(min.getTimeInMillis())){
                            WeeklyPeriodModel o = new WeeklyPeriodModel(
                                    min.get(Calendar.YEAR),
                                    min.get(Calendar.MONTH) + 1,
                                    min.get(Calendar.DAY_OF_MONTH), 0L
                            );
                            o.timeStart = min.getTimeInMillis();
                            // timeEnd is the last millisecond before the next week starts: the
                            // start plus seven calendar days, minus 1 ms.
                            min.add(Calendar.DATE, 7);
                            min.add(Calendar.MILLISECOND, -1);
                            o.timeEnd = min.getTimeInMillis();

                            fragment.items.add(o);
                            sortedUniqueWeekSet.add(o.timeStart);
                        }
                    }

                    PagingConfig pagingConfig = new PagingConfig(6);
                    s1_2 pagingSourceFactory = new s1_2(fragment, 11);
                    Pager flow = new Pager(pagingConfig, pagingSourceFactory);
                    // Creating the LiveData from flow to be observed
                    // Observing the LiveData changes, replacing any earlier paged data.
                    if (pagedLiveData != null) {
                        // Detaches the previous pager's observer so pages from an older item list
                        // stop reaching the adapter.
                        pagedLiveData.removeObserver(pageObserver);
                    }
                    pagedLiveData = FlowLiveDataConversions.asLiveData(flow.getFlow());
                    pageObserver = new WeeklyChartsObserver(fragment, 1);
                    pagedLiveData.observe(fragment.getViewLifecycleOwner(), pageObserver);
                }
                return;
            }
            default: {
                PagingData pagingData = (PagingData) data;
                // Each page is submitted against the view lifecycle, so the adapter stops
                // collecting it when the view is destroyed.
                fragment.getAdapter().submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
            }
        }
    }
}
