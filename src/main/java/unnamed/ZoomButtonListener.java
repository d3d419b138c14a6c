package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.main.BatteryDetailsFragment;

/** The battery screen's zoom button: toggles the chart's zoom. */
public final class ZoomButtonListener implements View.OnClickListener {
    public final BatteryDetailsFragment fragment;

    public ZoomButtonListener(BatteryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleChartZoom();
    }
}
