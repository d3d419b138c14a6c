package ui.bloodoxygen;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.workout.ChartFactoryFunction;

/**
 * Observer of the blood oxygen daily page. Kind 0 takes the list of days and builds a pager over
 * their charts (ChartFactoryFunction kind 12); kind 1 hands each paging data value to the adapter.
 */
public final class ChartObserver implements Observer {
    public final int kind;
    public final BloodOxygenDailyChartFragment fragment;

    public ChartObserver(BloodOxygenDailyChartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BloodOxygenDailyChartFragment owner = this.fragment;
                ChartFactoryFunction factory = new ChartFactoryFunction(owner, 12);
                // The previous pager is kept on the fragment, so the kind 0 a chart switch makes
                // stops it too.
                if (owner.pagerData != null) {
                    owner.pagerData.removeObservers(owner.getViewLifecycleOwner());
                }
                LiveData pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(6), factory).getFlow());
                owner.pagerData = pagingLiveData;
                pagingLiveData.observe(owner.getViewLifecycleOwner(), new ChartObserver(owner, 1));
                break;
            }
            default: {
                BloodOxygenDailyChartFragment current = this.fragment;
                current.adapter.submitData(current.getViewLifecycleOwner().getLifecycle(), (PagingData) value);
            }
        }
    }
}
