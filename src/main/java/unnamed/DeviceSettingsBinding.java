package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import app.device.DeviceCapabilities;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_device_settings_setting, the settings page of the device settings
 * (DeviceSettingsSettingFragment): the buttons that open the call text, note, alarm, heart rate,
 * sleep and search settings, the lift-wrist and sedentary sliders, the screen and repeat choices;
 * viewModel is the screen's shared state, deviceMode the watch's model.
 */
public class DeviceSettingsBinding extends ViewDataBinding {
    public final Button callButton;
    public final Button searchButton;
    public final Button alarmButton;
    public final Button alarmOptionButton;
    public final Button heartRateButton;
    public final Button sleepButton;
    public final Slider liftWristSlider;
    public final Slider sedentarySlider;
    public final MaterialButtonToggleGroup screenToggleGroup;
    public final MaterialButtonToggleGroup repeatToggleGroup;
    public DeviceSettingsViewModel viewModel;
    public DeviceCapabilities deviceMode;

    public DeviceSettingsBinding(View root) {
        super(root, 0, null);
        callButton = root.findViewById(R.id.call_button);
        searchButton = root.findViewById(R.id.search_button);
        alarmButton = root.findViewById(R.id.alarm_button);
        alarmOptionButton = root.findViewById(R.id.alarm_option_button);
        heartRateButton = root.findViewById(R.id.heart_rate_button);
        sleepButton = root.findViewById(R.id.sleep_button);
        liftWristSlider = root.findViewById(R.id.lift_wrist_slider);
        sedentarySlider = root.findViewById(R.id.sedentary_slider);
        screenToggleGroup = root.findViewById(R.id.screen_toggle_group);
        repeatToggleGroup = root.findViewById(R.id.repeat_toggle_group);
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
