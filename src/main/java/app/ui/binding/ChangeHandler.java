/*
 * Writes edits from the alarm editor's views back into the AlarmEntity held by the binding's view
 * model. AlarmEditBindingImpl passes both instances to ViewUtils2.bindTextWatcher and k_2.h in a
 * pass with bit 8 set, and package__2 then copies the current view state into the entity.
 */
package app.ui.binding;

import alarm.ui.AlarmEditViewModel;
import app.ads2.ViewUtils2;
import hu.selronia.tibowa.db.AlarmEntity;

/**
 * Two-way listener for the alarm editor; mode picks the field, 0 for the name text and 1 for the
 * enabled switch, matching how AlarmEditBindingImpl builds its two instances.
 */
public final class ChangeHandler  implements androidx.databinding.com6_2 {
    public final int mode;
    public final AlarmEditBindingImpl binding;

    public ChangeHandler(AlarmEditBindingImpl alarmEditBinding, int mode) {
        this.mode = mode;
        this.binding = alarmEditBinding;
    }

    @Override
    public final void package__2() {
        // Any mode other than 0 takes the switch branch.
        switch (this.mode) {
            case 0:
                AlarmEditBinding binding = this.binding;
                // The view model, its alarm LiveData and the LiveData's current value may each be
                // null, and a missing one ends the call without writing.
                String name = ViewUtils2.getTextString(binding.nameEdit);
                AlarmEditViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData alarm = viewModel.alarm;
                    if (alarm != null) {
                        AlarmEntity entity = (AlarmEntity) alarm.getValue();
                        if (entity != null) {
                            // The entity is changed in place; the LiveData is not set again, so
                            // its observers are not told of this edit.
                            entity.setName(name);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                AlarmEditBinding binding2 = this.binding;
                // The switch's checked state reaches setEnabled through the same null chain as the
                // name branch.
                boolean isChecked = binding2.enabledSwitch.isChecked();
                AlarmEditViewModel viewModel2 = binding2.viewModel;
                if (viewModel2 != null) {
                    androidx.lifecycle.MutableLiveData alarm2 = viewModel2.alarm;
                    if (alarm2 != null) {
                        AlarmEntity entity2 = (AlarmEntity) alarm2.getValue();
                        if (entity2 != null) {
                            entity2.setEnabled(isChecked);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
