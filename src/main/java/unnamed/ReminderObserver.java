package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's reminder setting: no view shows it and no store holds it (DeviceSettingValueObserver). */
public final class ReminderObserver extends DeviceSettingValueObserver {
    public ReminderObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, REMINDER);
    }
}
