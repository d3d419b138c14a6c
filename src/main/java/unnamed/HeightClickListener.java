package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's height row: opens its editor (ProfileEditClickListener, request 4). */
public final class HeightClickListener extends ProfileEditClickListener {
    public HeightClickListener(DeviceSettingsProfileFragment fragment) {
        super(fragment, 4);
    }
}
