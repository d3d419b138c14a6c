/*
 * Handles the connection screen's buttons, with the type fixed at construction selecting the
 * action. Type 0 removes the device: it clears stored device and auth preferences, broadcasts
 * close and removal, and resets DeviceService before telling the fragment. Types 1 and 3 send auth
 * requests or unpair requests to MiBandIntentService. Type 2 switches to standalone auth. Any
 * other type opens two settings screens one after the other.
 */
package app.ui.settings2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.device.AppPreferences;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.device.DeviceService;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.MiBandIntentService;

import java.util.HashMap;

public final class ConnectionSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final ConnectionSettingsFragment fragment;

    public ConnectionSettingsClickListener(ConnectionSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(this.type) {
            case 0:
                // Uses the device MAC from the shared app state; the call below runs only on API
                // 26+.
                AppState state = ByteArrayUtils.NUL_SEQUENCE;
                if (Build.VERSION.SDK_INT >= 26) {
                    androidx.core.view.com4_2.super_(this.fragment.requireContext(), state.settings.deviceMac);
                }

                // Firmware, hardware and every auth preference are cleared so nothing from the old
                // device remains.
                this.fragment.getPrefs().remove("pref_firmware");
                this.fragment.getPrefs().remove("pref_hardware");
                this.fragment.getPrefs().remove("pref_auth");
                this.fragment.getPrefs().remove(AppPreferences.KEY_AUTHENTICATED);
                this.fragment.getPrefs().remove(AppPreferences.KEY_AUTH_RESULT);
                AndroidBroadcastReceiver.sendConnectionClose(this.fragment.getContext());
                Context context = this.fragment.getContext();
                // An explicit intent to the app's own receiver carries the removal action.
                Intent intent = new Intent(context.getApplicationContext(), AndroidBroadcastReceiver.class);
                intent.setAction("hu.selronia.tibowa.action.CONNECTION_REMOVE");
                context.getApplicationContext().sendBroadcast(intent);
                AndroidBroadcastReceiver.sendSetBonded(this.fragment.getContext(), false);
                // DeviceService is left with no device, no pending setup and a zero
                // last-connection time before the update receiver is registered again.
                DeviceService.getInstance().needsSetup = false;
                DeviceService.getInstance().setDevice(null, null);
                DeviceService.getInstance().setConnectedLastTime(0L);
                DeviceService.registerUpdateReceiver(this.fragment.requireContext());
                this.fragment.onConnectionRemoved();
                return;
            case 1:
                // The auth receiver is registered before the request is queued, so it is already
                // in place when the service answers.
                this.fragment.registerAuthReceiver();
                intent = new Intent(this.fragment.getContext(), MiBandIntentService.class);
                intent.setAction("com.example.app.action.AUTH_REQUEST");
                // Setting the package keeps the intent inside this app.
                intent.setPackage(this.fragment.getContext().getPackageName());
                MiBandIntentService.enqueue(this.fragment.getContext(), intent);
                return;
            case 2:
                this.fragment.registerAuthReceiver();
                // Standalone mode marks the app as doing its own auth, clears both auth flags and
                // flags DeviceService for setup before broadcasting the state change.
                this.fragment.getPrefs().putString("pref_auth", "STANDALONE");
                this.fragment.getPrefs().putBoolean(AppPreferences.KEY_AUTHENTICATED, false);
                this.fragment.getPrefs().putBoolean(AppPreferences.KEY_AUTH_RESULT, false);
                DeviceService.getInstance().needsSetup = true;
                DeviceService.registerUpdateReceiver(this.fragment.requireContext());
                AndroidBroadcastReceiver.sendStateChangedOn(this.fragment.getContext(), (String)null, (String)null, true, true, false);
                return;
            case 3:
                intent = new Intent(this.fragment.getContext(), MiBandIntentService.class);
                intent.setAction("com.example.app.action.AUTH_UNPAIR");
                intent.setPackage(this.fragment.getContext().getPackageName());
                MiBandIntentService.enqueue(this.fragment.getContext(), intent);
                return;
            default:
                NavController navController = NavHostFragment.findNavController(this.fragment);
                // This map is always empty, so the first screen always gets the action_settings
                // label and a null screen key.
                HashMap model = new HashMap();
                Bundle bundle = new Bundle();
                if (model.containsKey("label")) {
                    bundle.putInt("label", (Integer)model.get("label"));
                } else {
                    bundle.putInt("label", R.string.action_settings);
                }

                if (model.containsKey("pref_screen_key")) {
                    bundle.putString("pref_screen_key", (String)model.get("pref_screen_key"));
                } else {
                    bundle.putString("pref_screen_key", null);
                }
                navController.navigate(hu.selronia.haylou.hello.R.id.nav_support, bundle, null, null);

                HashMap diagnosticModel = new HashMap();
                // The second screen is opened with the diagnostic screen key and the same default
                // label.
                diagnosticModel.put("pref_screen_key", "pref_screen_diagnostic");
                Bundle diagnosticBundle = new Bundle();
                if (diagnosticModel.containsKey("pref_screen_key")) {
                    diagnosticBundle.putString("pref_screen_key", (String)diagnosticModel.get("pref_screen_key"));
                }

                if (diagnosticModel.containsKey("label")) {
                    diagnosticBundle.putInt("label", (Integer)diagnosticModel.get("label"));
                } else {
                    diagnosticBundle.putInt("label", R.string.action_settings);
                }
                navController.navigate(2131361924, diagnosticBundle, null, null);
                return;
        }
    }
}
