/*
 * Pushes one edited control value from a DND edit form into the DndEntity held by its view model.
 * Each instance is fixed to one control by displaying_ and reads from the owner binding passed at
 * construction. When package__2 fires, it reads that control's current state from the owner. It
 * then walks owner.viewModel, its entityData and the held entity, and writes the value only when
 * all three are present.
 */
package app.ui.binding;

import androidx.databinding.com6_2;
import androidx.lifecycle.MutableLiveData;

import app.ads2.ViewUtils2;
import app.dnd.DndEditViewModel;
import hu.selronia.tibowa.db.DndEntity;

public final class ToggleClickListener implements com6_2 {
    /**
     * Selects the control: 0 is the name text, 1 firstSwitch, 2 secondSwitch, 3 thirdSwitch, and
     * any other value, such as 4 or -1, the extraSwitch.
     */
    public final int displaying_;
    public final SettingsBinding owner;

    /**
     * Stores the owner used on each call and the control index; neither changes afterwards.
     */
    public ToggleClickListener(SettingsBinding settingsBinding, int i) {
        this.displaying_ = i;
        this.owner = settingsBinding;
    }

    /**
     * The control is read before the null checks, so its state is taken even when there is no
     * entity to receive it. A missing view model, entityData or entity ends the call with no
     * change and no error.
     */
    @Override
    public final void package__2() {
        switch (this.displaying_) {
            case 0:
                DndEditBinding settingsFormBinding2 = this.owner;
                String textString = ViewUtils2.getTextString(settingsFormBinding2.nameInput);
                DndEditViewModel dndEditViewModel = settingsFormBinding2.viewModel;
                if (dndEditViewModel != null) {
                    final MutableLiveData entityData = dndEditViewModel.entityData;
                    if (entityData != null) {
                        // The entity is changed in place and entityData.setValue is not called, so
                        // LiveData observers of entityData get no dispatch from this path.
                        final DndEntity dndEntity = (DndEntity) entityData.getValue();
                        if (dndEntity != null) {
                            dndEntity.setName(textString);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                DndEditBinding settingsFormBinding22 = this.owner;
                // firstSwitch feeds the Bluetooth flag, secondSwitch the call flag and thirdSwitch
                // the notification flag below; the switch names give no hint of this pairing.
                final boolean isChecked = settingsFormBinding22.firstSwitch.isChecked();
                DndEditViewModel dndEditViewModel2 = settingsFormBinding22.viewModel;
                if (dndEditViewModel2 != null) {
                    final MutableLiveData entityData2 = dndEditViewModel2.entityData;
                    if (entityData2 != null) {
                        final DndEntity dndEntity2 = (DndEntity) entityData2.getValue();
                        if (dndEntity2 != null) {
                            dndEntity2.setEnableBluetooth(isChecked);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DndEditBinding settingsFormBinding23 = this.owner;
                final boolean isChecked2 = settingsFormBinding23.secondSwitch.isChecked();
                DndEditViewModel dndEditViewModel3 = settingsFormBinding23.viewModel;
                if (dndEditViewModel3 != null) {
                    final MutableLiveData entityData3 = dndEditViewModel3.entityData;
                    if (entityData3 != null) {
                        final DndEntity dndEntity3 = (DndEntity) entityData3.getValue();
                        if (dndEntity3 != null) {
                            dndEntity3.setEnableCall(isChecked2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DndEditBinding settingsFormBinding24 = this.owner;
                final boolean isChecked3 = settingsFormBinding24.thirdSwitch.isChecked();
                DndEditViewModel dndEditViewModel4 = settingsFormBinding24.viewModel;
                if (dndEditViewModel4 != null) {
                    final MutableLiveData entityData4 = dndEditViewModel4.entityData;
                    if (entityData4 != null) {
                        final DndEntity dndEntity4 = (DndEntity) entityData4.getValue();
                        if (dndEntity4 != null) {
                            dndEntity4.setEnableNotification(isChecked3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Every value outside 0 to 3 lands here and sets the entity's overall enabled flag
            // from extraSwitch.
            default:
                DndEditBinding settingsFormBinding25 = this.owner;
                final boolean isChecked4 = settingsFormBinding25.extraSwitch.isChecked();
                DndEditViewModel dndEditViewModel5 = settingsFormBinding25.viewModel;
                if (dndEditViewModel5 != null) {
                    final MutableLiveData entityData5 = dndEditViewModel5.entityData;
                    if (entityData5 != null) {
                        final DndEntity dndEntity5 = (DndEntity) entityData5.getValue();
                        if (dndEntity5 != null) {
                            dndEntity5.setEnabled(isChecked4);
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
