package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary mode: stored and sent when changed (DeviceSettingValueObserver). */
public final class SedentaryObserver extends DeviceSettingValueObserver {
    public SedentaryObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, SEDENTARY_MODE);
    }
}
