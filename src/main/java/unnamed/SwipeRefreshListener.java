package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.MeasurementType;
import hu.selronia.haylou.hello.ui.step.StepMainFragment;

/**
 * Pull-to-refresh of the step screen: the spinner stops at once, the fetch overlay shows and the
 * watch is asked for its activity data first (the screen's receiver goes on with the workouts).
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final StepMainFragment fragment;

    public SwipeRefreshListener(StepMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.syncMode = MeasurementType.ACTIVITY;
        fragment.startFetching();
        FetchHelper.startFetch(fragment.getContext(), fragment.syncMode);
    }
}
