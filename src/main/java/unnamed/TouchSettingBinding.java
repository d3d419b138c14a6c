package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.device.DeviceCapabilities;
import app.touch.tasks.TouchSettingsViewModel;

/**
 * The binding of layout fragment_touch_setting (TouchSettingFragment, the Touch page's Setting tab): the
 * page's shared view model and the watch's device mode, held for the page.
 */
public class TouchSettingBinding extends ViewDataBinding {
    public TouchSettingsViewModel viewModel;
    public DeviceCapabilities deviceMode;

    public TouchSettingBinding(View root) {
        super(root, 0, null);
        setRootTag(root);
    }

    public void setViewModel(TouchSettingsViewModel viewModel) {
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
