package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's screen toggle: the lift-wrist mode to the view model (DeviceSettingInputListener). */
public final class ToggleGroupListener extends DeviceSettingInputListener {
    public ToggleGroupListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, SCREEN_TOGGLE);
    }
}
