package unnamed;

import android.widget.CompoundButton;

import app.device.AppPreferences;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsConnectionFragment;

/**
 * The connection page's auth switch: whether the watch counts as authenticated is stored
 * (pref_auth_authenticated) and handed to the shared state, whose observer checks the page's input
 * again (validateInput).
 */
public final class AuthSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final DeviceSettingsConnectionFragment fragment;

    public AuthSwitchCheckedListener(DeviceSettingsConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.getSettings().putBoolean(AppPreferences.KEY_AUTHENTICATED, isChecked);
        fragment.viewModel.authenticated.setValue(isChecked);
    }
}
