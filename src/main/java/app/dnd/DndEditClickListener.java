/*
 * Handles clicks on the do-not-disturb edit screen. Action 0 forwards to the fragment's action
 * handler, and actions 1 and 2 open a time picker for the start or end time. Any other action
 * treats the view as a switch and updates the related switches.
 */
package app.dnd;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.ui.dnd.DndEditFragment;

import app.dialog.TimePickerDialogHelper;

public final class DndEditClickListener implements View.OnClickListener {
    // Selects which click behaviour onClick() performs
    public final int action;
    public final DndEditFragment fragment;

    public DndEditClickListener(DndEditFragment dndEditFragment, int i) {
        this.action = i;
        this.fragment = dndEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onActionClick();
                break;
            case 1:
                DndEditFragment dndEditFragment = this.fragment;
                // Request codes 1 (start) and 2 (end) let the fragment tell which time came back.
                // The title comes from the layout hint and the initial value from the current
                // entity, which must already be loaded, or getValue() returns null and the call
                // fails.
                TimePickerDialogHelper.show(dndEditFragment.getParentFragmentManager(), dndEditFragment, 1, dndEditFragment.binding.passwordLayout.getHint().toString(), ((DndEntity) dndEditFragment.viewModel.entityData.getValue()).getTimeStart(), false);
                break;
            case 2:
                DndEditFragment editFragment = this.fragment;
                TimePickerDialogHelper.show(editFragment.getParentFragmentManager(), editFragment, 2, editFragment.binding.emailLayout.getHint().toString(), ((DndEntity) editFragment.viewModel.entityData.getValue()).getTimeEnd(), false);
                break;
            default:
                // Turning this switch on clears the second and third switches; turning it off
                // leaves them as they are. continue_ runs in both cases.
                if (((SwitchCompat) view).isChecked()) {
                    this.fragment.binding.secondSwitch.setChecked(false);
                    this.fragment.binding.thirdSwitch.setChecked(false);
                }
                this.fragment.binding.continue_();
                break;
        }
    }
}
