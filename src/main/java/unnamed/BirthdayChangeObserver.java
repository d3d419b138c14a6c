package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's birthday: shown, stored and sent when changed (ProfileValueObserver). */
public final class BirthdayChangeObserver extends ProfileValueObserver {
    public BirthdayChangeObserver(DeviceSettingsProfileFragment fragment) {
        super(fragment, BIRTHDAY);
    }
}
