package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's call button: opens the language editor (DeviceSettingEditClickListener, request 1), as GoalSliderListener does. */
public final class CallClickListener extends DeviceSettingEditClickListener {
    public CallClickListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 1);
    }
}
