package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.device.DeviceCapabilities;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_device_settings_profile, the profile page of the device settings
 * (DeviceSettingsProfileFragment): one clickable row each for the gender (nameRow), birthday,
 * height and weight, each with its title and the value shown; viewModel is the screen's shared
 * state, deviceMode the watch's model.
 */
public class DeviceSettingsProfileBinding extends ViewDataBinding {
    public final View nameRow;
    public final TextView nameTitle;
    public final TextView nameText;
    public final View birthdayRow;
    public final TextView birthdayTitle;
    public final TextView birthdayText;
    public final View heightRow;
    public final TextView heightTitle;
    public final TextView heightText;
    public final View weightRow;
    public final TextView weightTitle;
    public final TextView weightText;
    public DeviceSettingsViewModel viewModel;
    public DeviceCapabilities deviceMode;

    public DeviceSettingsProfileBinding(View root) {
        super(root, 0, null);
        nameRow = root.findViewById(R.id.name_row);
        nameTitle = root.findViewById(R.id.name_title);
        nameText = root.findViewById(R.id.name_text);
        birthdayRow = root.findViewById(R.id.birthday_row);
        birthdayTitle = root.findViewById(R.id.birthday_title);
        birthdayText = root.findViewById(R.id.birthday_text);
        heightRow = root.findViewById(R.id.height_row);
        heightTitle = root.findViewById(R.id.height_title);
        heightText = root.findViewById(R.id.height_text);
        weightRow = root.findViewById(R.id.weight_row);
        weightTitle = root.findViewById(R.id.weight_title);
        weightText = root.findViewById(R.id.weight_text);
        setRootTag(root);
    }

    public void setViewModel(DeviceSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setDeviceMode(DeviceCapabilities deviceMode) {
        this.deviceMode = deviceMode;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
