package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary end button: opens its time picker (DeviceSettingEditClickListener, request 6). */
public final class SleepClickListener extends DeviceSettingEditClickListener {
    public SleepClickListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 6);
    }
}
