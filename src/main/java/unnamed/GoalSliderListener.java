package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's language button: opens its editor (DeviceSettingEditClickListener, request 1). */
public final class GoalSliderListener extends DeviceSettingEditClickListener {
    public GoalSliderListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 1);
    }
}
