package unnamed;

import android.view.View;

import app.dialog.TimePickerDialogHelper;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;

/** The heart rate sheet's timed window end button: opens the time picker (request code 2) at the current value. */
public final class EndTimeClickListener implements View.OnClickListener {
    private final BottomSheetPulseSettingDialogFragment sheet;

    public EndTimeClickListener(BottomSheetPulseSettingDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Long value = sheet.viewModel.endTime.getValue();
        TimePickerDialogHelper.show(sheet.getParentFragmentManager(), sheet, 2,
                sheet.getString(R.string.pulse_setting_time_end), value != null ? value : 0L, true);
    }
}
