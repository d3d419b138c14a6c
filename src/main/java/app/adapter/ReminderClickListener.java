/*
 * Handles three clicks on the reminder edit screen: kind 0 runs the fragment's action, kind 1
 * opens a time picker for the start time, and any other kind opens one for the end time.
 */
package app.adapter;

import android.view.View;

import app.dialog.TimePickerDialogHelper;

import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;

    public final ReminderEditFragment fragment;

    public ReminderClickListener(ReminderEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.fragment.onActionClick();
                return;
            }
            case 1: {
                ReminderEditFragment reminderEditFragment = this.fragment;
                // Before the reminder is loaded, the click is ignored and no picker opens.
                if (reminderEditFragment.viewModel.reminderLiveData.getValue() != null) {
                    // Request code 1 and the third input's hint mark this as the start-time
                    // picker. The default branch uses 2, the second input's hint and the end time,
                    // so the fragment can tell the two results apart.
                    TimePickerDialogHelper.show(reminderEditFragment.getParentFragmentManager(), reminderEditFragment, 1, reminderEditFragment.binding.thirdInputLayout.getHint().toString(), ((ReminderEntity) reminderEditFragment.viewModel.reminderLiveData.getValue()).getTimeStart(), false);
                    return;
                }
                return;
            }
            default: {
                ReminderEditFragment reminderEditFragment2 = this.fragment;
                if (reminderEditFragment2.viewModel.reminderLiveData.getValue() != null) {
                    TimePickerDialogHelper.show(reminderEditFragment2.getParentFragmentManager(), reminderEditFragment2, 2, reminderEditFragment2.binding.secondInputLayout.getHint().toString(), ((ReminderEntity) reminderEditFragment2.viewModel.reminderLiveData.getValue()).getTimeEnd(), false);
                    return;
                }
                return;
            }
        }
    }
}
