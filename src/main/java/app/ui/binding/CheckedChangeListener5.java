package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.u_2;

import app.notification.filter.NotificationEditViewModel;

import hu.selronia.tibowa.db.NotificationGroupEntity;

/**
 * Copies one switch's checked state from the settings binding into the NotificationGroupEntity
 * held by its view model. Each instance serves one switch, picked by index.
 */
public final class CheckedChangeListener5 implements com6_2 {

    // Selects which switch of the binding is written back to the notification.
    public final int index;
    public final SettingsBaseBindingImpl binding;

    /**
     * The binding is kept by reference, so the switch and view model are read when the change
     * fires, not at construction.
     */
    public CheckedChangeListener5(SettingsBaseBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        switch (index) {
            // Listed first but taken only when no case matches; Java matches case labels
            // regardless of their position.
            default:
                SettingsBaseBinding settingsBaseBinding = binding;
                boolean status = settingsBaseBinding.textBigContentSwitch.isChecked();
                NotificationEditViewModel notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            // The entity is changed in place. Nothing is set back on the holder
                            // here, and the same holds for every branch below.
                            NotificationGroupEntity.setTextBigContent(status);
                        }
                    }
                }
                break;
            case 10:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.textContentSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextContent(status);
                        }
                    }
                }
                break;
            case 9:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.textAppNameSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextAppName(status);
                        }
                    }
                }
                break;
            case 8:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.screenOffSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setScreenOff(status);
                        }
                    }
                }
                break;
            case 7:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.reminderSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setReminder(status);
                        }
                    }
                }
                break;
            case 6:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.ongoingSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setOngoing(status);
                        }
                    }
                }
                break;
            case 5:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.monitoringSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setMonitoring(status);
                        }
                    }
                }
                break;
            case 4:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.immediateSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setImmediate(status);
                        }
                    }
                }
                break;
            case 3:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.connectingSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setConnecting(status);
                        }
                    }
                }
                break;
            case 2:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.wakelockSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setWakelock(status);
                        }
                    }
                }
                break;
            case 1:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.textTitleSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextTitle(status);
                        }
                    }
                }
                break;
            case 0:
                settingsBaseBinding = binding;
                status = settingsBaseBinding.textNameSwitch.isChecked();
                notificationEditViewModel = settingsBaseBinding.settingsViewModel;

                if (notificationEditViewModel != null) {
                    u_2
                            mutableLiveData = notificationEditViewModel.notification;

                    if (mutableLiveData != null) {

                        NotificationGroupEntity NotificationGroupEntity =
                                (NotificationGroupEntity) mutableLiveData.finally_();

                        if (NotificationGroupEntity != null) {
                            NotificationGroupEntity.setTextName(status);
                        }
                    }
                }
                break;
        }
    }

}
