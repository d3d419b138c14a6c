package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's distance unit (request 2's result): shown, stored and sent when changed (DeviceSettingValueObserver). */
public final class RssiObserver extends DeviceSettingValueObserver {
    public RssiObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, DISTANCE_UNIT);
    }
}
