package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.device.AppState;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainFragment;

/**
 * Sets up the chosen watch: its address and name become the stored ones (the settings and
 * pref_mac_address / pref_device_name), then the device service connects to it. The result is
 * { name, address }.
 */
public final class DeviceSetupTask extends AsyncTask<Void, Void, String[]> {
    private final MainFragment fragment;
    private final Context context;
    private final String macAddress;
    private final String deviceName;
    private final View snackbarView;

    public DeviceSetupTask(MainFragment fragment, String macAddress, String deviceName, View snackbarView) {
        this.fragment = fragment;
        this.context = fragment.requireContext().getApplicationContext();
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        this.snackbarView = snackbarView;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        fragment.getSharedPrefs().edit()
                .putString("pref_mac_address", macAddress)
                .putString("pref_device_name", deviceName)
                .apply();
        if (AppState.instance.settings != null) {
            AppState.instance.settings.update(macAddress, deviceName);
        }
        return new String[]{deviceName, macAddress};
    }

    @Override
    protected void onPostExecute(String[] result) {
        MiBandIntentService.startConnect(context);
        fragment.deviceTask = null;
        MainFragment.hideProgress(fragment);
        if (fragment.binding != null) {
            fragment.refreshState();
            Snackbar.make(snackbarView, R.string.main_connecting, Snackbar.LENGTH_SHORT).show();
        }
    }
}
