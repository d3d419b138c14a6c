package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary start time: shown, stored and sent when changed (DeviceSettingValueObserver). */
public final class ModeObserver extends DeviceSettingValueObserver {
    public ModeObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, SEDENTARY_START);
    }
}
