/*
 * Opens a time picker for one of four time fields in the pulse settings bottom sheet, with the
 * field fixed by kind. Each click passes the sheet's parent fragment manager, the sheet itself, a
 * field number, the field's hint text and that field's current value from the view model.
 */
package app.pulse;

import android.view.View;

import app.dialog.TimePickerDialogHelper;

import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;

    public final BottomSheetPulseSettingDialogFragment dialog;

    public SettingsClickListener(BottomSheetPulseSettingDialogFragment bottomSheetPulseSettingDialogFragment, int i) {
        this.kind = i;
        this.dialog = bottomSheetPulseSettingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind maps to field number as follows: 0 is second start (3), 1 is second end (4), 2 is
        // start (1) and any other kind is end (2). Whatever reads the number back must use the
        // same pairs.
        switch (kind) {
            case 0:
                BottomSheetPulseSettingDialogFragment bottomSheetPulseSettingDialogFragment = dialog;
                // The layout must have a hint, or getHint().toString() throws
                // NullPointerException. The view model value must be a Long or null, or the cast
                // throws.
                TimePickerDialogHelper.show(bottomSheetPulseSettingDialogFragment.getParentFragmentManager(), bottomSheetPulseSettingDialogFragment, 3, bottomSheetPulseSettingDialogFragment.binding.secondStartTimeLayout.getHint().toString(), (Long) bottomSheetPulseSettingDialogFragment.viewModel.secondStartTime.finally_(), true);
                return;
            case 1:
                BottomSheetPulseSettingDialogFragment bottomSheetPulseSettingDialogFragment2 = dialog;
                TimePickerDialogHelper.show(bottomSheetPulseSettingDialogFragment2.getParentFragmentManager(), bottomSheetPulseSettingDialogFragment2, 4, bottomSheetPulseSettingDialogFragment2.binding.secondEndTimeLayout.getHint().toString(), (Long) bottomSheetPulseSettingDialogFragment2.viewModel.secondEndTime.finally_(), true);
                return;
            case 2:
                BottomSheetPulseSettingDialogFragment bottomSheetPulseSettingDialogFragment3 = dialog;
                TimePickerDialogHelper.show(bottomSheetPulseSettingDialogFragment3.getParentFragmentManager(), bottomSheetPulseSettingDialogFragment3, 1, bottomSheetPulseSettingDialogFragment3.binding.startTimeLayout.getHint().toString(), (Long) bottomSheetPulseSettingDialogFragment3.viewModel.startTime.finally_(), true);
                return;
            default:
                BottomSheetPulseSettingDialogFragment bottomSheetPulseSettingDialogFragment4 = dialog;
                TimePickerDialogHelper.show(bottomSheetPulseSettingDialogFragment4.getParentFragmentManager(), bottomSheetPulseSettingDialogFragment4, 2, bottomSheetPulseSettingDialogFragment4.binding.endTimeLayout.getHint().toString(), (Long) bottomSheetPulseSettingDialogFragment4.viewModel.endTime.finally_(), true);
                return;
        }
    }
}
