package unnamed;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

/** The heart rate sheet's timed window end: shown on its button in the sheet's time format. */
public final class EndTimeObserver implements Observer<Long> {
    private final BottomSheetPulseSettingDialogFragment sheet;

    public EndTimeObserver(BottomSheetPulseSettingDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onChanged(Long value) {
        if (sheet.binding != null && sheet.timeFormat != null && value != null) {
            sheet.binding.endTimeButton.setText(sheet.timeFormat.format(ScheduleUtils.toTimeOfDay(null, value)));
        }
    }
}
