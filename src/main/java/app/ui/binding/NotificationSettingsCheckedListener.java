/*
 * Writes the state of one checkbox or switch on a notification settings screen back into the
 * NotificationGroupEntity held by the screen's NotificationEditViewModel. Each listener carries a
 * fixed index chosen at construction. package__2 switches on that index and reads the matching
 * control's isChecked from the binding. It then walks the view model, its LiveData and the current
 * value, and calls one setter with the result. A null anywhere in that chain ends the call with
 * nothing changed. The entity is changed in place; no new value is set on the LiveData here.
 */
package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.MutableLiveData;

import app.notification.filter.NotificationEditViewModel;

import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class NotificationSettingsCheckedListener implements com6_2 {

    // Selects which switch of the binding is written back to the notification.
    public final int index;
    /**
     * The binding is read again at each call, so its current settingsViewModel is used, including
     * one assigned after this listener was made.
     */
    public final NotificationSettingsBinding binding;

    /**
     * Any int is accepted. An index outside 0 to 10 falls to the default branch below.
     */
    public NotificationSettingsCheckedListener(NotificationSettingsBinding binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        // Example: index 4 reads enableCheckBox and, if it is checked, calls setImmediate(true) on
        // the current entity. Index 11 or -1 lands in default.
        switch (index) {
            default:
                // The locals declared in this branch are reused by every case below, because a
                // switch body is one scope; moving or deleting this branch would leave them
                // undeclared. The checkbox fields and settingsViewModel are read through the
                // SettingsBaseBinding type.
                SettingsBaseBinding settingsBaseBinding = binding;
                // Default branch: the checked state of optionCheckBoxC is passed to
                // setTextBigContent.
                boolean status = settingsBaseBinding.optionCheckBoxC.isChecked();
                NotificationEditViewModel notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                // Without a view model the checkbox state is read but not stored anywhere.
                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        // getValue is cast to NotificationGroupEntity, so a LiveData holding
                        // another type throws ClassCastException here.
                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextBigContent(status);
                        }
                    }
                }
                // Each branch ends in break, so one call writes exactly one setting; without it
                // control would fall into case 10 and overwrite another flag too.
                break;
            // Index 10: the checked state of optionCheckBoxB is passed to setTextContent, with the
            // same null checks as every branch.
            case 10:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.optionCheckBoxB.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextContent(status);
                        }
                    }
                }
                break;
            // Index 9: the checked state of optionCheckBoxA is passed to setTextAppName.
            case 9:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.optionCheckBoxA.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextAppName(status);
                        }
                    }
                }
                break;
            // Index 8: the checked state of optionCheckBox is passed to setScreenOff.
            case 8:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.optionCheckBox.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setScreenOff(status);
                        }
                    }
                }
                break;
            // Index 7: the checked state of itemCheckBox is passed to setReminder.
            case 7:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.itemCheckBox.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setReminder(status);
                        }
                    }
                }
                break;
            // Index 6: the checked state of toggleCheckBox is passed to setOngoing.
            case 6:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.toggleCheckBox.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setOngoing(status);
                        }
                    }
                }
                break;
            // Index 5: the checked state of toggleSwitch is passed to setMonitoring.
            case 5:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.toggleSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setMonitoring(status);
                        }
                    }
                }
                break;
            // Index 4: the checked state of enableCheckBox is passed to setImmediate.
            case 4:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.enableCheckBox.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setImmediate(status);
                        }
                    }
                }
                break;
            // Index 3: the checked state of headerCheckBox is passed to setConnecting.
            case 3:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.headerCheckBox.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setConnecting(status);
                        }
                    }
                }
                break;
            // Index 2: the checked state of groupCheckBoxC is passed to setWakelock.
            case 2:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.groupCheckBoxC.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setWakelock(status);
                        }
                    }
                }
                break;
            // Index 1: the checked state of groupCheckBoxB is passed to setTextTitle.
            case 1:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.groupCheckBoxB.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextTitle(status);
                        }
                    }
                }
                break;
            // Index 0: the checked state of groupCheckBoxA is passed to setTextName.
            case 0:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.groupCheckBoxA.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    MutableLiveData
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.getValue();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextName(status);
                        }
                    }
                }
                break;
        }
    }

}
