package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/**
 * The device settings page's sliders and toggles hand what the user sets to the view model, whose
 * observers (DeviceSettingValueObserver) show and store it: the lift-wrist slider its duration, the
 * sedentary slider its minutes, the screen toggle the lift-wrist mode (on ALL_DAY, off OFF), the
 * repeat toggle the wear mode (ON, OFF). Only the sliders' moves by the user are handed on.
 */
public class DeviceSettingInputListener implements Slider.OnChangeListener, MaterialButtonToggleGroup.OnButtonCheckedListener {
    public static final int LIFT_WRIST_SLIDER = 0;
    public static final int SEDENTARY_SLIDER = 1;
    public static final int SCREEN_TOGGLE = 2;
    public static final int REPEAT_TOGGLE = 3;

    private final DeviceSettingsSettingFragment fragment;
    private final int input;

    public DeviceSettingInputListener(DeviceSettingsSettingFragment fragment, int input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (input == LIFT_WRIST_SLIDER) {
            fragment.viewModel.liftWristDuration.setValue(value);
        } else {
            fragment.viewModel.sedentaryDuration.setValue(value);
        }
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        boolean off = checkedId == (input == SCREEN_TOGGLE ? R.id.screen_off_button : R.id.repeat_off_button);
        androidx.lifecycle.MutableLiveData<String> mode = input == SCREEN_TOGGLE ? fragment.viewModel.screenSetting : fragment.viewModel.wearMode;
        // a value the toggle already shows (TIMED shows as on) is kept
        if (mode.getValue() != null && off == "OFF".equals(mode.getValue())) {
            return;
        }
        mode.setValue(off ? "OFF" : input == SCREEN_TOGGLE ? "ALL_DAY" : "ON");
    }
}
