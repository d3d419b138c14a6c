package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.main.BatteryDetailsFragment;

/** A tap on the battery screen's chart: toggles the chart's zoom. */
public final class ChartClickListener implements View.OnClickListener {
    public final BatteryDetailsFragment fragment;

    public ChartClickListener(BatteryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleChartZoom();
    }
}
