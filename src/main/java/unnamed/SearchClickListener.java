package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/** The device settings page's search button: opens the distance unit editor (DeviceSettingEditClickListener, request 2). */
public final class SearchClickListener extends DeviceSettingEditClickListener {
    public SearchClickListener(DeviceSettingsSettingFragment fragment) {
        super(fragment, 2);
    }
}
