package app.sleep;

import android.view.View;

import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;

/**
 * Every mode calls toggleChart on the fragment, so the mode value makes no difference to what a
 * click does.
 */
public final class SleepDetailsClickListener implements View.OnClickListener {
    public final SleepDetailsFragment fragment;
    public final int mode;

    public SleepDetailsClickListener(SleepDetailsFragment sleepDetailsFragment, int i) {
        this.mode = i;
        this.fragment = sleepDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SleepDetailsFragment sleepDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                sleepDetailsFragment.toggleChart();
                return;
            default:
                sleepDetailsFragment.toggleChart();
                return;
        }
    }
}
