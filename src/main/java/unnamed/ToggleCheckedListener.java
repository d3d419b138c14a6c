package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;

/** The heart rate sheet's mode buttons: the checked one sets the mode (OFF, ALL_DAY, TIMED) kept in the view model. */
public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private final BottomSheetPulseSettingDialogFragment sheet;

    public ToggleCheckedListener(BottomSheetPulseSettingDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        if (checkedId == R.id.radio_button_pulse_all_day) {
            sheet.viewModel.pulseValue.setValue("ALL_DAY");
        } else if (checkedId == R.id.radio_button_pulse_timed) {
            sheet.viewModel.pulseValue.setValue("TIMED");
        } else if (checkedId == R.id.radio_button_pulse_off) {
            sheet.viewModel.pulseValue.setValue("OFF");
        }
    }
}
