package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist end button: opens its time picker (DeviceSettingEditClickListener, request 4). */
public final class HeartRateClickListener extends DeviceSettingEditClickListener {
    public HeartRateClickListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 4);
    }
}
