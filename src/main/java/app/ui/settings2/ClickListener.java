package app.ui.settings2;

import android.view.View;

import hu.selronia.tibowa.ui.main.BatteryDetailsFragment;

public final class ClickListener implements View.OnClickListener {
    public final BatteryDetailsFragment fragment; public final int mode;

    public ClickListener(BatteryDetailsFragment fragment, int mode) { this.mode = mode; this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        // Mode 0 and every other value lead to the same chart zoom toggle of the fragment.
        switch (mode) {
            case 0:
                fragment.toggleChartZoom();
                break;
            default:
                fragment.toggleChartZoom();
        }
    }
}
