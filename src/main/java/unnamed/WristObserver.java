package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist end time: shown, stored and sent when changed (DeviceSettingValueObserver). */
public final class WristObserver extends DeviceSettingValueObserver {
    public WristObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, LIFT_WRIST_END);
    }
}
