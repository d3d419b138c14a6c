package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist mode (OFF, ALL_DAY, TIMED): shown on the screen toggle, stored and sent when changed (DeviceSettingValueObserver). */
public final class ScreenObserver extends DeviceSettingValueObserver {
    public ScreenObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, LIFT_WRIST_MODE);
    }
}
