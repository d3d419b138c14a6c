/*
 * Observes the connection settings view model: type 0 passes a validation flag straight to the
 * fragment, and any other type stores an auth key. Keys are kept in one preference string with an
 * entry for each device MAC, updated in place for the current device.
 */
package app.ui.settings2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.device.AppPreferences;
import app.device.ByteArrayUtils;

public final class SettingsObserver implements Observer {
    public final int type;
    public final ConnectionSettingsFragment fragment;

    public SettingsObserver(ConnectionSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // The value must be a Boolean; updateValidation receives it unchanged.
                this.fragment.updateValidation((Boolean)value);
                return;
            default:
                String authKey = (String) value;
                ConnectionSettingsFragment fragment = this.fragment;
                // The key is saved only in standalone mode (the mode flag false: the app authenticates
                // itself). Keys are kept per MAC address.
                if (Boolean.FALSE.equals(fragment.viewModel.deviceName.getValue())) {
                    AppPreferences preferences = fragment.getPrefs();
                    // The MAC comes from the shared app state, not from the observed value.
                    String macAddress = ByteArrayUtils.NUL_SEQUENCE.settings.deviceMac;
                    String storedKeys = preferences.getString("pref_auth_key", (String)null);
                    if (storedKeys != null && !storedKeys.isEmpty()) {
                        // Stored as "mac;key" entries separated by commas: replace this device's entry or append one
                        String[] entries = storedKeys.split(",");
                        boolean found = false;
                        for (int i = 0; i < entries.length; i++) {
                            String[] parts = entries[i].split(";");
                            // An entry with no ';' is also overwritten with this device's entry,
                            // and that also counts as found.
                            if (parts.length > 1) {
                                if (!parts[0].equals(macAddress)) {
                                    continue;
                                }

                                entries[i] = macAddress + ";" + authKey;
                            } else {
                                entries[i] = macAddress + ";" + authKey;
                            }

                            found = true;
                            break;
                        }

                        // Example: "AA;k1,BB;k2" with MAC BB and key k3 becomes "AA;k1,BB;k3";
                        // without a BB entry it becomes "AA;k1,BB;k3" by appending.
                        String joined = TextUtils.join(",", entries);
                        preferences.putString("pref_auth_key",
                                !found ? joined + (joined.isEmpty() ? "" : ",") + macAddress + ";" + authKey : joined);
                    } else {
                        preferences.putString("pref_auth_key", macAddress + ";" + authKey);
                    }

                    // Validation is refreshed with the view model's current flag after the key is
                    // saved.
                    fragment.updateValidation((Boolean)fragment.viewModel.deviceName.getValue());
                }
                return;
        }
    }
}
