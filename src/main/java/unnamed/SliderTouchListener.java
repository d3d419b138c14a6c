package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's lift-wrist slider: its duration to the view model (DeviceSettingInputListener). */
public final class SliderTouchListener extends DeviceSettingInputListener {
    public SliderTouchListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, LIFT_WRIST_SLIDER);
    }
}
