/*
 * Reverse binding listener for a settings form. Each time package__2 runs, it reads the current
 * state of one widget on the target binding and writes it into the matching MutableLiveData of
 * that binding's SettingsViewModel. The widget is fixed by kind at construction, so one instance
 * serves one widget. Every branch first checks the view model and then the live data field, and
 * skips the write if either is null. A widget change made before a view model is attached is
 * therefore dropped without an error.
 */
package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.MutableLiveData;

import app.ui.settings2.SettingsViewModel;

public final class BindingListener implements com6_2 {
    public final TimerSettingsBindingImpl target;
    public final int kind;

    public BindingListener(TimerSettingsBindingImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.databinding.com6_2
    public final void package__2() {
        // Kinds 0 to 4 select fixed widgets. Any other kind, not just 5, writes secondSwitch into
        // measureMode.
        switch (this.kind) {
            // Kinds 0 and 2 store a checked button id as an int, kinds 1 and 4 store a float
            // slider value, and kind 3 and the default store a boolean.
            case 0: {
                GeneralSettingsBinding binding = this.target;
                int checked = binding.unitToggle.getCheckedButtonId();
                SettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData dndMode = viewModel.dndMode;
                    if (dndMode != null) {
                        dndMode.strictfp_(checked);
                    }
                }
                break;
            }
            case 1: {
                GeneralSettingsBinding binding = this.target;
                // The float is passed without rounding, so a slider at 12.5 puts 12.5 into
                // screenOnDuration.
                float value = binding.firstSlider.getValue();
                SettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData screenOnDuration = viewModel.screenOnDuration;
                    if (screenOnDuration != null) {
                        screenOnDuration.strictfp_(value);
                    }
                }
                break;
            }
            case 2: {
                GeneralSettingsBinding binding = this.target;
                int checked = binding.modeToggle.getCheckedButtonId();
                SettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData dndStartMode = viewModel.dndStartMode;
                    if (dndStartMode != null) {
                        dndStartMode.strictfp_(checked);
                    }
                }
                break;
            }
            case 3: {
                GeneralSettingsBinding binding = this.target;
                boolean checked = binding.enabledSwitch.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData bindPlace = viewModel.bindPlace;
                    if (bindPlace != null) {
                        bindPlace.strictfp_(checked);
                    }
                }
                break;
            }
            case 4: {
                GeneralSettingsBinding binding = this.target;
                // Same pattern as kind 1, but reading from secondSlider and writing into
                // sedentaryTime.
                float value = binding.secondSlider.getValue();
                SettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData sedentaryTime = viewModel.sedentaryTime;
                    if (sedentaryTime != null) {
                        sedentaryTime.strictfp_(value);
                    }
                }
                break;
            }
            default: {
                GeneralSettingsBinding binding = this.target;
                boolean checked = binding.secondSwitch.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    MutableLiveData measureMode = viewModel.measureMode;
                    if (measureMode != null) {
                        measureMode.strictfp_(checked);
                    }
                }
                break;
            }
        }
    }
}
