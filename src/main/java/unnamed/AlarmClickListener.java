package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist start button: opens its time picker (DeviceSettingEditClickListener, request 3). */
public final class AlarmClickListener extends DeviceSettingEditClickListener {
    public AlarmClickListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 3);
    }
}
