/*
 * Click listener on the blood oxygen settings sheet that opens a time picker for either the start
 * or the end time. kind 0 opens it for the start time and any other kind for the end time. The
 * picker receives the field's hint as its title and the view model's current value.
 */
package ui.bloodoxygen;

import android.view.View;

import androidx.annotation.NonNull;

import hu.selronia.tibowa.ui.blood_oxygen.BottomSheetBloodOxygenSettingDialogFragment;

import app.dialog.TimePickerDialogHelper;

public final class SettingClickListener implements View.OnClickListener {

    public final int kind;

    public final BottomSheetBloodOxygenSettingDialogFragment fragment;

    public SettingClickListener(@NonNull BottomSheetBloodOxygenSettingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Request code 1 marks the start time; the end time branch passes 2, so the
                // fragment can tell the results apart.
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 1, fragment.binding.startTimeLayout.getHint().toString(), (Long) fragment.viewModel.startTime.getValue(), true);
                return;
            }
            default: {
                // The current end time is read from the view model, so load should have run before
                // the sheet can be clicked.
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 2, fragment.binding.endTimeLayout.getHint().toString(), (Long) fragment.viewModel.endTime.getValue(), true);
                return;
            }
        }
    }
}
