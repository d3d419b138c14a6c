/*
 * Pushes edits from a settings form back into its view model. Each instance is tied to one form
 * binding and a selector, and onChange reads the current value of the one view that selector
 * names, either an input's text or a switch's checked state. It stores that value in the matching
 * MutableLiveData of the form's SettingsViewModel. Selectors 0 to 7 pick specific views, any other
 * value falls through to the LED switch, and a missing view model or LiveData makes the call do
 * nothing.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ads2.ViewUtils2;
import app.ui.editors.SettingsViewModel;

public final class ToggleListener implements InverseBindingListener {
    /**
     * Fixed at construction; it picks the view and LiveData pair in onChange, so one instance
     * serves exactly one control.
     */
    public final int selector;
    /**
     * Declared as SettingsFormBinding3 but read through ScheduleBindingBase variables, so it must
     * be a subtype of that base, which supplies the input and switch views and viewModel.
     */
    public final SettingsFormBinding3 binding;

    public ToggleListener(SettingsFormBinding3 binding, int selector) {
        this.selector = selector;
        this.binding = binding;
    }
    @Override
    public final void onChange() {
        switch (selector) {
            // Selectors 0, 3 and 4 read an input's text through ViewUtils2.getTextString and store
            // a String; the rest read isChecked and store a boxed Boolean. Selector 0 sends
            // nameInput to languageState.
            case 0:
                final ScheduleBindingBase scheduleBindingBase = binding;
                String settings3String = ViewUtils2.getTextString(scheduleBindingBase.nameInput);

                SettingsViewModel settingsViewModel = scheduleBindingBase.viewModel;
                // Either null check skips the write silently, so an edit made before a view model
                // is bound is not stored anywhere.
                if (settingsViewModel != null) {
                    MutableLiveData updateVibrateLiveData = settingsViewModel.languageState;
                    if (updateVibrateLiveData != null) {
                        updateVibrateLiveData.setValue(settings3String);
                    }
                }
                break;
            // Selector 1 sends enabledSwitch to brightnessState; pairings follow the code, not any
            // shared name.
            case 1:
                final ScheduleBindingBase scheduleBindingBase2 = binding;
                boolean isOnBrightness = scheduleBindingBase2.enabledSwitch.isChecked();

                SettingsViewModel settingsViewModel2 = scheduleBindingBase2.viewModel;
                if (settingsViewModel2 != null) {
                    MutableLiveData updateLightChecked = settingsViewModel2.brightnessState;
                    if (updateLightChecked != null) {
                        updateLightChecked.setValue(isOnBrightness);
                    }
                }

                break;

            // Selector 2 sends repeatSwitch to sleepState.
            case 2:
                final ScheduleBindingBase scheduleBindingBase3 = binding;
                boolean isOnSleepMonitor = scheduleBindingBase3.repeatSwitch.isChecked();

                SettingsViewModel settingsViewModel3 = scheduleBindingBase3.viewModel;
                if (settingsViewModel3 != null) {
                    MutableLiveData updateSleepMonitorChecked = settingsViewModel3.sleepState;
                    if (updateSleepMonitorChecked != null) {
                        updateSleepMonitorChecked.setValue(isOnSleepMonitor);
                    }
                }
                break;
            // Selector 3 sends noteInput text to faceState.
            case 3:
                final ScheduleBindingBase scheduleBindingBase4 = binding;
                String eventsString = ViewUtils2.getTextString(scheduleBindingBase4.noteInput);

                SettingsViewModel settingsViewModel4 = scheduleBindingBase4.viewModel;
                if (settingsViewModel4 != null) {
                    MutableLiveData updateJumpRopeChecked = settingsViewModel4.faceState;
                    if (updateJumpRopeChecked != null) {
                        updateJumpRopeChecked.setValue(eventsString);
                    }
                }
                break;
            // Selector 4 sends valueInput text to alarmState.
            case 4:
                final ScheduleBindingBase scheduleBindingBase5 = binding;
                String jumpRopeEventsString = ViewUtils2.getTextString(scheduleBindingBase5.valueInput);

                SettingsViewModel settingsViewModel5 = scheduleBindingBase5.viewModel;
                if (settingsViewModel5 != null) {
                    MutableLiveData updateAlarmEventsChecked = settingsViewModel5.alarmState;
                    if (updateAlarmEventsChecked != null) {
                        updateAlarmEventsChecked.setValue(jumpRopeEventsString);
                    }
                }
                break;
            // Selector 5 sends alarmSwitch to colorState.
            case 5:
                final ScheduleBindingBase scheduleBindingBase6 = binding;
                boolean isAlarmSet = scheduleBindingBase6.alarmSwitch.isChecked();

                SettingsViewModel settingsViewModel6 = scheduleBindingBase6.viewModel;
                if (settingsViewModel6 != null) {
                    MutableLiveData updateAlarm2Checked = settingsViewModel6.colorState;
                    if (updateAlarm2Checked != null) {
                        updateAlarm2Checked.setValue(isAlarmSet);
                    }
                }
                break;
            // Selector 6 sends vibrateSwitch to soundState.
            case 6:
                final ScheduleBindingBase scheduleBindingBase7 = binding;
                boolean isAlarmSet2 = scheduleBindingBase7.vibrateSwitch.isChecked();

                SettingsViewModel settingsViewModel7 = scheduleBindingBase7.viewModel;
                if (settingsViewModel7 != null) {
                    MutableLiveData updateAlarm3Checked = settingsViewModel7.soundState;
                    if (updateAlarm3Checked != null) {
                        updateAlarm3Checked.setValue(isAlarmSet2);
                    }
                }
                break;
            // Selector 7 sends soundSwitch to vibrationState.
            case 7:
                final ScheduleBindingBase scheduleBindingBase8 = binding;
                boolean isConnectNotify = scheduleBindingBase8.soundSwitch.isChecked();

                SettingsViewModel settingsViewModel8 = scheduleBindingBase8.viewModel;
                if (settingsViewModel8 != null) {
                    MutableLiveData updateJumpRopeAlertTimer = settingsViewModel8.vibrationState;
                    if (updateJumpRopeAlertTimer != null) {
                        updateJumpRopeAlertTimer.setValue(isConnectNotify);
                    }
                }
                break;
            // Catches 8 and every other unmatched selector, negatives included, and sends
            // ledSwitch to fontState, so a wrong selector writes here instead of failing.
            default:
                final ScheduleBindingBase scheduleBindingBase9 = binding;
                boolean isFootballEvents = scheduleBindingBase9.ledSwitch.isChecked();

                SettingsViewModel settingsViewModel9 = scheduleBindingBase9.viewModel;
                if (settingsViewModel9 != null) {
                    MutableLiveData updateEvents2Checked = settingsViewModel9.fontState;
                    if (updateEvents2Checked != null) {
                        updateEvents2Checked.setValue(isFootballEvents);
                    }
                }
                break;
        }
    }
}
