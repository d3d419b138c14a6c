/*
 * Copies the state of one control in a touch settings binding into the matching MutableLiveData of
 * its view model when package__2 runs. The switchId given at construction picks the control: ids
 * 0, 2 and 3 and every other value read a checked state, while id 1 reads the checked button id of
 * a toggle group. The write is skipped when the binding has no view model or the chosen live data
 * is null.
 */
package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.MutableLiveData;

import app.touch.tasks.TouchSettingsViewModel;

/**
 * Writes the state of the control selected by {@code switchId} back into
 * the matching value of the view model.
 */
public final class ToggleGroupListener implements com6_2 {

    /**
     * Fixed at construction; 0 to 3 select their own case, and any other value, including 4 and
     * negatives, reaches the default case.
     */
    public final int switchId;
    /**
     * Must be non-null, because every case dereferences it before the null checks.
     */
    public final TouchSettingsBinding binding;

    public ToggleGroupListener(TouchSettingsBinding binding, int switchId) {
        this.switchId = switchId;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        switch (switchId) {
            case 0:
                {
                    // The field is read through ImageDetailBindingBase, which compiles only while
                    // TouchSettingsBinding stays assignable to that type.
                    ImageDetailBindingBase binding = this.binding;
                    boolean checked = binding.buttonOne.isChecked();
                    TouchSettingsViewModel viewModel = binding.handler;
                    if (viewModel != null) {
                        MutableLiveData optionOneChecked = viewModel.searchPhoneEnabledState;
                        if (optionOneChecked != null) {
                            optionOneChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 1:
                {
                    ImageDetailBindingBase binding = this.binding;
                    // An int id is stored here instead of a boolean, so this live data holds a
                    // boxed Integer while the other cases store Boolean.
                    int checkedButtonId = binding.toggleGroup.getCheckedButtonId();
                    TouchSettingsViewModel viewModel = binding.handler;
                    if (viewModel != null) {
                        MutableLiveData selectedOptionId = viewModel.ringtoneIconState;
                        if (selectedOptionId != null) {
                            // MutableLiveData.setValue throws when called off the main thread, so
                            // package__2 must be invoked there.
                            selectedOptionId.setValue(checkedButtonId);
                        }
                    }
                    return;
                }
            case 2:
                {
                    ImageDetailBindingBase binding = this.binding;
                    boolean checked = binding.switchMain.isChecked();
                    TouchSettingsViewModel viewModel = binding.handler;
                    if (viewModel != null) {
                        MutableLiveData optionTwoChecked = viewModel.searchPhoneVibrateState;
                        if (optionTwoChecked != null) {
                            optionTwoChecked.setValue(checked);
                        }
                    }
                    return;
                }
            case 3:
                {
                    ImageDetailBindingBase binding = this.binding;
                    boolean checked = binding.buttonSeven.isChecked();
                    TouchSettingsViewModel viewModel = binding.handler;
                    if (viewModel != null) {
                        MutableLiveData optionThreeChecked = viewModel.musicEnabledState;
                        if (optionThreeChecked != null) {
                            optionThreeChecked.setValue(checked);
                        }
                    }
                    return;
                }
            default:
                {
                    ImageDetailBindingBase binding = this.binding;
                    boolean checked = binding.switchTwo.isChecked();
                    TouchSettingsViewModel viewModel = binding.handler;
                    if (viewModel != null) {
                        MutableLiveData optionFourChecked = viewModel.musicAutoState;
                        if (optionFourChecked != null) {
                            optionFourChecked.setValue(checked);
                        }
                    }
                    return;
                }
        }
    }
}
