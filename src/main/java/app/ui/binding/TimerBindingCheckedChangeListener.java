/*
 * Carries user selections from TimerBinding's two toggle groups back into the
 * PulseSettingsViewModel. Each instance is fixed to one group by listenerId, and TimerBinding
 * attaches both during a full refresh. onChange reads the checked button id and hands it through
 * strictfp_ to the matching label LiveData, which TimerBinding observes in slots 1 and 0.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.pulse.PulseSettingsViewModel;

public final class TimerBindingCheckedChangeListener implements InverseBindingListener {
    public final int listenerId;
    public final TimerBinding binding;

    public TimerBindingCheckedChangeListener(TimerBinding binding, int listenerId) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    // Listener 0 writes back the checked button of toggleGroup, any other id the one of toggleGroup2.
    @Override
    public final void onChange() {
        switch (listenerId) {
            case 0: {
                FormBinding binding = this.binding;
                int checkedButtonId = binding.toggleGroup.getCheckedButtonId();
                PulseSettingsViewModel model = binding.viewModel;
                // Nothing is written while no model or LiveData is set, so a selection made before
                // the view model is bound is dropped.
                if (model != null) {
                    MutableLiveData pulseModeLabel = model.pulseModeLabel;
                    if (pulseModeLabel != null) {
                        pulseModeLabel.strictfp_(checkedButtonId);
                    }
                }
                return;
            }
            default: {
                FormBinding binding = this.binding;
                int checkedButtonId = binding.toggleGroup2.getCheckedButtonId();
                PulseSettingsViewModel model = binding.viewModel;
                if (model != null) {
                    MutableLiveData pulseEnabledLabel = model.pulseEnabledLabel;
                    if (pulseEnabledLabel != null) {
                        pulseEnabledLabel.strictfp_(checkedButtonId);
                    }
                }
                return;
            }
        }
    }
}
