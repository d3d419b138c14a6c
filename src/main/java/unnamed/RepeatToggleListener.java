package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's repeat toggle: the wear mode to the view model (DeviceSettingInputListener). */
public final class RepeatToggleListener extends DeviceSettingInputListener {
    public RepeatToggleListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, REPEAT_TOGGLE);
    }
}
