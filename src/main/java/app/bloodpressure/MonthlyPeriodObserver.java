/*
 * Observes two LiveData sources for the monthly blood pressure fragment, chosen by kind. Kind 0
 * reacts to a new list by building a fresh Pager and subscribing a kind 1 observer to its stream.
 * Kind 1 hands each emitted PagingData to the fragment's adapter.
 */
package app.bloodpressure;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.workout.ChartFactoryFunction;

import java.util.List;

public final class MonthlyPeriodObserver implements Observer {
    public final int kind;
    public final BloodPressureMonthlyFragment owner;
    private LiveData pagingLiveData;

    public MonthlyPeriodObserver(BloodPressureMonthlyFragment bloodPressureMonthlyFragment, int i) {
        this.kind = i;
        this.owner = bloodPressureMonthlyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                BloodPressureMonthlyFragment bloodPressureMonthlyFragment = this.owner;
                // Pages hold 4 items when the adapter's monthlyType is "CALENDAR" and 6 otherwise,
                // and a ChartFactoryFunction bound to the fragment produces them.
                Pager pager = new Pager(new PagingConfig(("CALENDAR".equals(bloodPressureMonthlyFragment.adapter.monthlyType) ? 4 : 6) * 1), new ChartFactoryFunction(bloodPressureMonthlyFragment, 17));
                // Detaching the previous stream first keeps a single pager feeding the adapter;
                // without it each list change would add another source of submissions.
                if (this.pagingLiveData != null) {
                    this.pagingLiveData.removeObservers(bloodPressureMonthlyFragment.getViewLifecycleOwner());
                }
                this.pagingLiveData = FlowLiveDataConversions.asLiveData(pager.getFlow());
                this.pagingLiveData.observe(bloodPressureMonthlyFragment.getViewLifecycleOwner(), new MonthlyPeriodObserver(bloodPressureMonthlyFragment, 1));
                return;
            default:
                this.owner.adapter.submitData(this.owner.getViewLifecycleOwner().getLifecycle(), (PagingData) obj);
                return;
        }
    }
}
