package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.device.AppPreferences;
import app.device.AppState;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsConnectionFragment;

/**
 * The auth code typed on the connection page (the view model's authResult): it is stored for the
 * current watch in pref_auth_key ("mac;key" entries joined by commas, as MiBandSupport.getAuthKey
 * reads them: this watch's entry replaced, else appended), and the page's input is checked again.
 */
public final class AuthResultObserver implements Observer<String> {
    private final DeviceSettingsConnectionFragment fragment;

    public AuthResultObserver(DeviceSettingsConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String authKey) {
        if (authKey == null || fragment.binding == null) {
            return;
        }
        AppPreferences preferences = fragment.getSettings();
        String macAddress = AppState.instance.settings.deviceMac;
        String stored = preferences.getString("pref_auth_key", null);
        String entry = macAddress + ";" + authKey;
        if (stored == null || stored.isEmpty()) {
            preferences.putString("pref_auth_key", entry);
        } else {
            String[] entries = stored.split(",");
            boolean found = false;
            for (int i = 0; i < entries.length; i++) {
                if (entries[i].split(";")[0].equals(macAddress)) {
                    entries[i] = entry;
                    found = true;
                    break;
                }
            }
            String joined = TextUtils.join(",", entries);
            preferences.putString("pref_auth_key", found ? joined : joined + "," + entry);
        }
        Boolean authenticated = fragment.viewModel.authenticated.getValue();
        fragment.validateInput(authenticated != null && authenticated);
    }
}
