package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary end time: shown, stored and sent when changed (DeviceSettingValueObserver). */
public final class SedentaryEndObserver extends DeviceSettingValueObserver {
    public SedentaryEndObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, SEDENTARY_END);
    }
}
