package unnamed;

import android.view.View;

import app.dialog.TimePickerDialogHelper;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;

/** The heart rate sheet's timed window start button: opens the time picker (request code 1) at the current value. */
public final class StartTimeClickListener implements View.OnClickListener {
    private final BottomSheetPulseSettingDialogFragment sheet;

    public StartTimeClickListener(BottomSheetPulseSettingDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Long value = sheet.viewModel.startTime.getValue();
        TimePickerDialogHelper.show(sheet.getParentFragmentManager(), sheet, 1,
                sheet.getString(R.string.pulse_setting_time_start), value != null ? value : 0L, true);
    }
}
