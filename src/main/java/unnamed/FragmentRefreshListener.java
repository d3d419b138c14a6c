package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.MeasurementType;
import hu.selronia.haylou.hello.ui.sleep.SleepMainFragment;

/**
 * Pull-to-refresh of the sleep screen: the spinner stops at once, the fetch overlay shows and the watch
 * is asked for its sleep data (the screen's receiver follows the fetch).
 */
public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SleepMainFragment fragment;

    public FragmentRefreshListener(SleepMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.startFetching();
        FetchHelper.startFetch(fragment.getContext(), MeasurementType.SLEEP);
    }
}
