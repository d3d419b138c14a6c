/*
 * Writes the checked state of one of three toggles on a settings form back into the form's battery
 * settings view model. Each instance is tied to one toggle by the index it is built with. On each
 * call it reads that toggle's current state from the owning binding and sets the matching
 * MutableLiveData.
 */
package app.ui.binding;

import app.ui.settings2.BatterySettingsViewModel;

public final class BatterySettingsCheckedListener implements androidx.databinding.com6_2 {
    /**
     * Selects the toggle: 0 is switchFirst, 1 is switchSecond, and any other value, such as 2,
     * falls to checkBox.
     */
    public final int viewIndex;
    public final SettingsFormBindingImpl owner;

    public BatterySettingsCheckedListener(SettingsFormBindingImpl owner, int viewIndex) {
        this.viewIndex = viewIndex;
        this.owner = owner;
    }

    @Override
    public final void package__2() {
        switch (this.viewIndex) {
            case 0: {
                boolean isChecked = this.owner.switchFirst.isChecked();
                BatterySettingsViewModel viewModel = this.owner.viewModel;
                // The view model and its LiveData are looked up again on every call, so a null at
                // either step drops this change and leaves the view model as it was.
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData widgetLastRowEnabled = viewModel.thirdFlagData;
                    if (widgetLastRowEnabled != null) {
                        // MutableLiveData.setValue must be called on the main thread, so this
                        // method must be called there too.
                        widgetLastRowEnabled.setValue(isChecked);
                    }
                }
                return;
            }
            case 1: {
                boolean isChecked = this.owner.switchSecond.isChecked();
                BatterySettingsViewModel viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData serviceEnabled = viewModel.notificationEnabledData;
                    if (serviceEnabled != null) {
                        serviceEnabled.setValue(isChecked);
                    }
                }
                return;
            }
            default: {
                boolean isChecked = this.owner.checkBox.isChecked();
                BatterySettingsViewModel viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData widgetNotificationEnabled = viewModel.secondFlagData;
                    if (widgetNotificationEnabled != null) {
                        widgetNotificationEnabled.setValue(isChecked);
                    }
                }
                return;
            }
        }
    }
}
