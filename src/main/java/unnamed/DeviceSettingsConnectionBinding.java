package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.device.DeviceCapabilities;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_device_settings_connection, the connection page of the device
 * settings (DeviceSettingsConnectionFragment): the cooperation and standalone switches, the
 * auth-code switch and field, the pair, connect and help buttons. The auth-code field is bound
 * both ways to the view model's authResult (what is typed goes there); channelName and deviceMode
 * are shown in the page's title line.
 */
public class DeviceSettingsConnectionBinding extends ViewDataBinding {
    public final TextView titleText;
    public final CompoundButton cooperationSwitch;
    public final CompoundButton standaloneSwitch;
    public final CompoundButton authSwitch;
    public final TextInputLayout authCodeLayout;
    public final EditText authCodeText;
    public final Button pairButton;
    public final Button connectButton;
    public final Button helpButton;
    public DeviceSettingsViewModel viewModel;
    public DeviceCapabilities deviceMode;
    public String channelName;

    public DeviceSettingsConnectionBinding(View root) {
        super(root, 0, null);
        titleText = root.findViewById(R.id.title_text);
        cooperationSwitch = root.findViewById(R.id.cooperation_switch);
        standaloneSwitch = root.findViewById(R.id.standalone_switch);
        authSwitch = root.findViewById(R.id.auth_switch);
        authCodeLayout = root.findViewById(R.id.auth_code_layout);
        authCodeText = root.findViewById(R.id.auth_code_text);
        pairButton = root.findViewById(R.id.pair_button);
        connectButton = root.findViewById(R.id.connect_button);
        helpButton = root.findViewById(R.id.help_button);
        authCodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null && !s.toString().equals(viewModel.authResult.getValue())) {
                    viewModel.authResult.setValue(s.toString());
                }
            }
        });
        setRootTag(root);
    }

    public void setViewModel(DeviceSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setDeviceMode(DeviceCapabilities deviceMode) {
        this.deviceMode = deviceMode;
        showTitle();
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
        showTitle();
    }

    private void showTitle() {
        titleText.setText(deviceMode == null ? channelName
                : channelName == null ? String.valueOf(deviceMode) : deviceMode + " (" + channelName + ")");
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
