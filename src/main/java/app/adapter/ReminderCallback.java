/*
 * Converts a boolean toggle into the reminder's repeat interval, writing 3600000 ms (one hour)
 * when checked and 0 when not. A null Boolean, or an empty reminder LiveData, throws
 * NullPointerException.
 */
package app.adapter;

import app.observer.BooleanObserver;

import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;

public final class ReminderCallback extends BooleanObserver {
    public final ReminderEditFragment fragment;

    public ReminderCallback(ReminderEditFragment reminderEditFragment) {
        this.fragment = reminderEditFragment;
    }

    @Override
    public final void onValueChanged(Boolean bool) {
        boolean isChecked = bool.booleanValue();
        ReminderEditViewModel reminderEditViewModel = this.fragment.viewModel;
        if (isChecked) {
            ((ReminderEntity) reminderEditViewModel.reminderLiveData.getValue()).setRepeatInterval(3600000L);
        } else {
            ((ReminderEntity) reminderEditViewModel.reminderLiveData.getValue()).setRepeatInterval(0L);
        }
    }
}
