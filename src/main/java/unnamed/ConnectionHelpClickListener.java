package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsConnectionFragment;

/** The connection page's help button: the help screen with the connection modes' text. */
public final class ConnectionHelpClickListener implements View.OnClickListener {
    private final DeviceSettingsConnectionFragment fragment;

    public ConnectionHelpClickListener(DeviceSettingsConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("message", R.string.device_settings_connection_help);
        NavHostFragment.findNavController(fragment).navigate(R.id.supplementalHelpFragment, bundle, null, null);
    }
}
