/*
 * Writes one edited control's value back into the reminder view model, with the control picked by
 * the index given at construction. Index 0 copies the first input's text to the entity's name, and
 * index 1 and the default case copy the first and third switches to its enabled and notification
 * flags. Index 2 sets the second switch's state on the reminderTime live data. Every path stops
 * silently when the view model, the live data or the held entity is null.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import hu.selronia.tibowa.db.ReminderEntity;

import app.adapter.ReminderEditViewModel;

import app.ads2.ViewUtils2;

public final class ReminderEditChangeListener implements androidx.databinding.com6_2 {
    public final int local_variable;
    public final ProfileEditBinding binding;

    /**
     * The index i is fixed for the listener's life; any value other than 0, 1 or 2 falls through
     * to the third-switch case.
     */
    public ReminderEditChangeListener(ProfileEditBinding reminderEditBinding, int i) {
        this.local_variable = i;
        this.binding = reminderEditBinding;
    }

    @Override
    public final void package__2() {
        switch (local_variable) {
            case 0: {
                TimerSettingsBinding editBinding = binding;
                String textString = ViewUtils2.getTextString(editBinding.firstInput);
                ReminderEditViewModel reminderEditViewModel = editBinding.viewModel;
                if (reminderEditViewModel != null) {
                    MutableLiveData luVar = reminderEditViewModel.reminderLiveData;
                    if (luVar != null) {
                        ReminderEntity reminderEntity = (ReminderEntity) luVar.getValue();
                        if (reminderEntity != null) {
                            // Changes the held entity in place; no new value is set on the live
                            // data here.
                            reminderEntity.setName(textString);
                        }
                    }
                }
                return;
            }
            case 1: {
                TimerSettingsBinding editBinding = binding;
                boolean isChecked = editBinding.firstSwitch.isChecked();
                ReminderEditViewModel reminderEditViewModel = editBinding.viewModel;
                if (reminderEditViewModel != null) {
                    MutableLiveData luVar2 = reminderEditViewModel.reminderLiveData;
                    if (luVar2 != null) {
                        ReminderEntity reminderEntity = (ReminderEntity) luVar2.getValue();
                        if (reminderEntity != null) {
                            reminderEntity.setEnabled(isChecked);
                        }
                    }
                }
                return;
            }
            case 2: {
                TimerSettingsBinding editBinding = binding;
                boolean isChecked = editBinding.secondSwitch.isChecked();
                ReminderEditViewModel reminderEditViewModel = editBinding.viewModel;
                if (reminderEditViewModel != null) {
                    MutableLiveData luVar3 = reminderEditViewModel.reminderTime;
                    if (luVar3 != null) {
                        // Unlike the other cases this sets a new value on the live data itself,
                        // which LiveData requires to happen on the main thread.
                        luVar3.setValue(isChecked);
                    }
                }
                return;
            }
            // Reached for index 3 and for any other index not listed above, including negative
            // ones.
            default: {
                TimerSettingsBinding editBinding = binding;
                boolean isChecked = editBinding.thirdSwitch.isChecked();
                ReminderEditViewModel reminderEditViewModel = editBinding.viewModel;
                if (reminderEditViewModel != null) {
                    MutableLiveData luVar4 = reminderEditViewModel.reminderLiveData;
                    if (luVar4 != null) {
                        ReminderEntity reminderEntity = (ReminderEntity) luVar4.getValue();
                        if (reminderEntity != null) {
                            reminderEntity.setNotification(isChecked);
                        }
                    }
                }
                return;
            }
        }
    }
}
