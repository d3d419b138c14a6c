package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's sedentary slider: its minutes to the view model (DeviceSettingInputListener). */
public final class SliderTouchListenerSecond extends DeviceSettingInputListener {
    public SliderTouchListenerSecond(DeviceSettingsSettingFragment fragment) {
        super(fragment, SEDENTARY_SLIDER);
    }
}
