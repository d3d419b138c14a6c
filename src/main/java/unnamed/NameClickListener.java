package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's gender row: opens its editor (ProfileEditClickListener, request 2). */
public final class NameClickListener extends ProfileEditClickListener {
    public NameClickListener(DeviceSettingsProfileFragment fragment) {
        super(fragment, 2);
    }
}
