package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's watch language (request 1's result): shown, stored and sent when changed (DeviceSettingValueObserver). */
public final class LanguageObserver extends DeviceSettingValueObserver {
    public LanguageObserver(DeviceSettingsSettingFragment fragment) {
        super(fragment, LANGUAGE);
    }
}
