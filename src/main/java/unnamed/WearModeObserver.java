package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's wear mode: shown on the repeat toggle (DeviceSettingValueObserver). */
public final class WearModeObserver extends DeviceSettingValueObserver {
    public WearModeObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, WEAR_MODE);
    }
}
