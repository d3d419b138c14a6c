package unnamed;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/** The profile page's weight: shown, stored and sent when changed (ProfileValueObserver). */
public final class WeightChangeObserver extends ProfileValueObserver {
    public WeightChangeObserver(DeviceSettingsProfileFragment fragment) {
        super(fragment, WEIGHT);
    }
}
