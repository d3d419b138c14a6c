package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary start button: opens its time picker (DeviceSettingEditClickListener, request 5). */
public final class AlarmOptionClickListener extends DeviceSettingEditClickListener {
    public AlarmOptionClickListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 5);
    }
}
