package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's weight row: opens its editor (ProfileEditClickListener, request 5). */
public final class WeightClickListener extends ProfileEditClickListener {
    public WeightClickListener(DeviceSettingsProfileFragment fragment) {
        super(fragment, 5);
    }
}
