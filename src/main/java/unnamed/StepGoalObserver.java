package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary minutes: shown on the slider and stored (DeviceSettingValueObserver). */
public final class StepGoalObserver extends DeviceSettingValueObserver {
    public StepGoalObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, SEDENTARY_TIME);
    }
}
