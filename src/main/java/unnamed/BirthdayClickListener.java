package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's birthday row: opens its editor (ProfileEditClickListener, request 3). */
public final class BirthdayClickListener extends ProfileEditClickListener {
    public BirthdayClickListener(DeviceSettingsProfileFragment fragment) {
        super(fragment, 3);
    }
}
