/*
 * Copies the checked state of one correction control into the NotificationGroupEntity held by the
 * bound NotificationEditViewModel whenever package__2 is called. The variant fixed at construction
 * picks both the control and the entity setter. The binding reference supplies the view and the
 * view model, so one class serves four controls. Each path reads the view state first, then walks
 * the view model, its LiveData and the current value, and writes nothing if any of them is null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.com6_2;
import androidx.lifecycle.MutableLiveData;

import app.notification.filter.NotificationEditViewModel;

import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class CorrectionCheckListener implements com6_2 {

    /**
     * 0 selects correctionSwitch, 1 correctionContentBox and 2 correctionRegexBox. Every other
     * value, negative ones included, falls to the title checkbox.
     */
    public final int variant;
    @NonNull
    public final SwitchSettingsBinding binding;

    public CorrectionCheckListener(@NonNull SwitchSettingsBinding binding, int variant) {
        this.variant = variant;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        switch (variant) {
            case 0: {
                SwitchSettingsBinding binding = this.binding;
                boolean value = binding.correctionSwitch.isChecked();
                NotificationEditViewModel vm = binding.viewModelRef;
                if (vm != null) {
                    MutableLiveData data = vm.notification;
                    if (data != null) {
                        // The raw MutableLiveData forces this cast. The entity is changed in
                        // place, and no new value is posted to the LiveData here.
                        NotificationGroupEntity entity = (NotificationGroupEntity) data.getValue();
                        if (entity != null) {
                            entity.setCorrection(value);
                            return;
                        }
                    }
                }
                return;
            }
            case 1: {
                SwitchSettingsBinding binding = this.binding;
                boolean value = binding.correctionContentBox.isChecked();
                NotificationEditViewModel vm = binding.viewModelRef;
                if (vm != null) {
                    MutableLiveData data = vm.notification;
                    if (data != null) {
                        NotificationGroupEntity entity = (NotificationGroupEntity) data.getValue();
                        if (entity != null) {
                            entity.setCorrectionContent(value);
                            return;
                        }
                    }
                }
                return;
            }
            case 2: {
                SwitchSettingsBinding binding = this.binding;
                boolean value = binding.correctionRegexBox.isChecked();
                NotificationEditViewModel vm = binding.viewModelRef;
                if (vm != null) {
                    MutableLiveData data = vm.notification;
                    if (data != null) {
                        NotificationGroupEntity entity = (NotificationGroupEntity) data.getValue();
                        if (entity != null) {
                            entity.setCorrectionRegex(value);
                            return;
                        }
                    }
                }
                return;
            }
            // Example: variant 5 lands here, so a checked title box calls
            // setCorrectionTitle(true).
            default: {
                SwitchSettingsBinding binding = this.binding;
                boolean value = binding.correctionTitleBox.isChecked();
                NotificationEditViewModel vm = binding.viewModelRef;
                if (vm != null) {
                    MutableLiveData data = vm.notification;
                    if (data != null) {
                        NotificationGroupEntity entity = (NotificationGroupEntity) data.getValue();
                        if (entity != null) {
                            entity.setCorrectionTitle(value);
                            return;
                        }
                    }
                }
                return;
            }
        }
    }
}
