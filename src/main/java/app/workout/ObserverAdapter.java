package app.workout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import java.util.List;

/**
 * kind 0 observes a source list and builds a pager. kind 1 hands that pager's PagingData to the
 * adapter.
 */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final WorkoutMonthlyChartFragment fragment;

    public ObserverAdapter(WorkoutMonthlyChartFragment workoutMonthlyChartFragment, int i) {
        this.kind = i;
        this.fragment = workoutMonthlyChartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // The list's contents are not read; each change only starts a new pager
                    // observed on the view lifecycle, replacing the previous one. That pager is
                    // kept on the fragment, so the kind 0 a chart type switch makes stops it too.
                    // A null chartType fails the equals check and gets 6.
                    List list = (List) obj;
                    WorkoutMonthlyChartFragment workoutMonthlyChartFragment = this.fragment;
                    // 4 in calendar mode, 6 otherwise
                    PagingConfig pagingConfig = new PagingConfig("CALENDAR".equals(workoutMonthlyChartFragment.adapter.chartType) ? 4 : 6);
                    ChartFactoryFunction factory = new ChartFactoryFunction(workoutMonthlyChartFragment, 0);
                    if (workoutMonthlyChartFragment.pagerData != null) {
                        workoutMonthlyChartFragment.pagerData.removeObservers(workoutMonthlyChartFragment.getViewLifecycleOwner());
                    }
                    LiveData pagerData = FlowLiveDataConversions.asLiveData(new Pager(pagingConfig, factory).getFlow());
                    workoutMonthlyChartFragment.pagerData = pagerData;
                    pagerData.observe(workoutMonthlyChartFragment.getViewLifecycleOwner(), new ObserverAdapter(workoutMonthlyChartFragment, 1));
                    return;
                }
            default:
                {
                    WorkoutMonthlyChartFragment workoutMonthlyChartFragment = this.fragment;
                    // submitData is tied to the view lifecycle, so loading for this data stops
                    // with the view.
                    workoutMonthlyChartFragment.adapter.submitData(workoutMonthlyChartFragment.getViewLifecycleOwner().getLifecycle(), (PagingData) obj);
                    return;
                }
        }
    }
}
