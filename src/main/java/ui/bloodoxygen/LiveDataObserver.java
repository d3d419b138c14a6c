package ui.bloodoxygen;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.workout.ChartFactoryFunction;

import java.util.List;

/**
 * type picks the role. 0 receives the list and starts a paging stream; any other value receives
 * PagingData for the adapter.
 */
public final class LiveDataObserver implements Observer {
    public final int type;
    public final BloodOxygenMonthlyChartFragment viewModel;

    public LiveDataObserver(BloodOxygenMonthlyChartFragment fragment, int type) {
        this.type = type;
        this.viewModel = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                BloodOxygenMonthlyChartFragment view = this.viewModel;
                // The int handed to PagingConfig is 4 when the adapter's monthlyType is "CALENDAR" and 6
                // otherwise. The type-1 observer is registered with the view lifecycle owner. The
                // previous pager is kept on the fragment, so the type 0 a chart switch makes stops it too.
                if (view.pagerData != null) {
                    view.pagerData.removeObservers(view.getViewLifecycleOwner());
                }
                LiveData pagingLiveData = FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig("CALENDAR".equals(view.adapter.monthlyType) ? 4 : 6), new ChartFactoryFunction(view, 13)).getFlow());
                view.pagerData = pagingLiveData;
                pagingLiveData.observe(view.getViewLifecycleOwner(), new LiveDataObserver(view, 1));
                return;
            }
            default: {
                PagingData pagingData = (PagingData) obj;
                BloodOxygenMonthlyChartFragment view = this.viewModel;
                // Submitting against the view lifecycle ties collection to the fragment's view.
                view.adapter.submitData(view.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
            }
        }
    }
}
