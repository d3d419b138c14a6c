package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.main.DeviceSettingsConnectionFragment;
import hu.selronia.tibowa.AndroidBroadcastReceiver;

/**
 * The connection page's connect button (enabled once a valid auth code is stored): the auth
 * result receiver is registered, the open connection is closed and the watch connected again,
 * which authenticates with the stored code.
 */
public final class ConnectClickListener implements View.OnClickListener {
    private final DeviceSettingsConnectionFragment fragment;

    public ConnectClickListener(DeviceSettingsConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.registerAuthResultReceiver();
        AndroidBroadcastReceiver.sendConnectionClose(fragment.getContext());
        AndroidBroadcastReceiver.sendStateChangedOn(fragment.getContext(), null, null, true, false, false);
    }
}
