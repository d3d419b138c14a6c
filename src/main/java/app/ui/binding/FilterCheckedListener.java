/*
 * Listener that copies the state of one checkbox or switch from a NotificationEditFilterBinding
 * into the NotificationGroupEntity held by that binding's view model. The filterType code fixed at
 * construction picks which control is read and which entity setter is written, and package__2 does
 * the copy each time it is called.
 */
package app.ui.binding;

import app.notification.filter.NotificationEditViewModel;
import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class FilterCheckedListener implements
        androidx.databinding.com6_2 {
    /**
     * 0 pairs enableSwitch with setFilter, 1 checkBox with setFilterContent, 2 checkBoxA with
     * setFilterRegex; every other value, negatives included, falls to the default branch, which
     * pairs checkBoxB with setFilterTitle.
     */
    public final int filterType;
    public final NotificationEditFilterBinding owner;

    /**
     * The code is stored as given with no range check, so an unknown code only shows up later as
     * the default branch.
     */
    public FilterCheckedListener(NotificationEditFilterBinding owner, int filterTypeCode) {
        this.filterType = filterTypeCode;
        this.owner = owner;
    }

    // Writes the changed check state back to the edited notification group.
    @Override
    public final void package__2() {
        switch (this.filterType) {
            case 0: {
                NotificationEditFilterBinding filterDialogState = this.owner;
                // Each branch reads its control at call time, so the value written is the current
                // check state, not one captured when the listener was built.
                boolean checked_ = filterDialogState.enableSwitch.isChecked();
                NotificationEditViewModel
                        viewModel = filterDialogState.viewModel;
                // A null view model, a null LiveData or a null held entity each end the branch
                // without writing anything, and nothing is reported to the caller.
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData
                            liveData = viewModel.notification;
                    if (liveData != null) {
                        NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) liveData.getValue();
                        if (notificationGroupEntity != null) {
                            // The held entity is changed in place; setValue is never called, so
                            // this code gives the LiveData no new value to dispatch.
                            notificationGroupEntity.setFilter(checked_);
                        }
                    }
                }
                return;
            }
            case 1: {
                NotificationEditFilterBinding filterDialogState = this.owner;
                boolean checked_ = filterDialogState.checkBox.isChecked();
                NotificationEditViewModel
                        viewModel = filterDialogState.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData
                            liveData = viewModel.notification;
                    if (liveData != null) {
                        NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) liveData.getValue();
                        if (notificationGroupEntity != null) {
                            notificationGroupEntity.setFilterContent(checked_);
                        }
                    }
                }
                return;
            }
            case 2: {
                NotificationEditFilterBinding filterDialogState = this.owner;
                boolean checked_ = filterDialogState.checkBoxA.isChecked();
                NotificationEditViewModel
                        viewModel = filterDialogState.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData
                            liveData = viewModel.notification;
                    if (liveData != null) {
                        NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) liveData.getValue();
                        if (notificationGroupEntity != null) {
                            notificationGroupEntity.setFilterRegex(checked_);
                        }
                    }
                }
                return;
            }
            // Example: filterType 3, or 7, reads checkBoxB and calls setFilterTitle.
            default: {
                NotificationEditFilterBinding filterDialogState = this.owner;
                boolean checked_ = filterDialogState.checkBoxB.isChecked();
                NotificationEditViewModel
                        viewModel = filterDialogState.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData
                            liveData = viewModel.notification;
                    if (liveData != null) {
                        NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) liveData.getValue();
                        if (notificationGroupEntity != null) {
                            notificationGroupEntity.setFilterTitle(checked_);
                        }
                    }
                }
                return;
            }
        }
    }
}
