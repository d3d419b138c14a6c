package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist start time: shown, stored and sent when changed (DeviceSettingValueObserver). */
public final class TimeChangeObserver extends DeviceSettingValueObserver {
    public TimeChangeObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, LIFT_WRIST_START);
    }
}
