package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.MeasurementType;
import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment;

/**
 * Pull-to-refresh of the heart rate screen: the spinner stops at once, the fetch overlay shows and the watch
 * is asked for its pulse data (the screen's receiver follows the fetch).
 */
public final class PulseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PulseMainFragment fragment;

    public PulseRefreshListener(PulseMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.startFetchUi();
        FetchHelper.startFetch(fragment.getContext(), MeasurementType.PULSE);
    }
}
