package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's gender: shown, stored and sent when changed (ProfileValueObserver). */
public final class NameChangeObserver extends ProfileValueObserver {
    public NameChangeObserver(DeviceSettingsProfileFragment fragment) {
        super(fragment, GENDER);
    }
}
