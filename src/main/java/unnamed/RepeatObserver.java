package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's wear mode, as WearModeObserver shows it (DeviceSettingValueObserver). */
public final class RepeatObserver extends DeviceSettingValueObserver {
    public RepeatObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, WEAR_MODE);
    }
}
