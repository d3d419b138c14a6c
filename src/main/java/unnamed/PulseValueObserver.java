package unnamed;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;

/** The heart rate sheet's mode: checks the toggle button of the stored mode (any other value: off). */
public final class PulseValueObserver implements Observer<String> {
    private final BottomSheetPulseSettingDialogFragment sheet;

    public PulseValueObserver(BottomSheetPulseSettingDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onChanged(String value) {
        if (sheet.binding == null) {
            return;
        }
        int button = "ALL_DAY".equals(value) ? R.id.radio_button_pulse_all_day
                : "TIMED".equals(value) ? R.id.radio_button_pulse_timed : R.id.radio_button_pulse_off;
        sheet.binding.toggleGroup.check(button);
    }
}
