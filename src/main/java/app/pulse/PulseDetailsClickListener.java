/*
 * Forwards a click to the details fragment's toggleChart, holding the fragment strongly for as
 * long as the view keeps this listener.
 */
package app.pulse;

import android.view.View;

import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;

public final class PulseDetailsClickListener implements View.OnClickListener {
    /**
     * Stored from the constructor; only the switch in onClick reads it.
     */
    public final int action;
    public final PulseDetailsFragment fragment;

    public PulseDetailsClickListener(PulseDetailsFragment pulseDetailsFragment, int i) {
        this.action = i;
        this.fragment = pulseDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every action value, 0 included, ends in fragment.toggleChart(), so the value does not
        // change behavior.
        switch (this.action) {
            case 0:
                this.fragment.toggleChart();
                return;
            default:
                this.fragment.toggleChart();
                return;
        }
    }
}
