package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist duration: shown on its slider (DeviceSettingValueObserver). */
public final class DurationObserver extends DeviceSettingValueObserver {
    public DurationObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, LIFT_WRIST_DURATION);
    }
}
