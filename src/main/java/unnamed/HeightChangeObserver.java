package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's height: shown, stored and sent when changed (ProfileValueObserver). */
public final class HeightChangeObserver extends ProfileValueObserver {
    public HeightChangeObserver(DeviceSettingsProfileFragment fragment) {
        super(fragment, HEIGHT);
    }
}
