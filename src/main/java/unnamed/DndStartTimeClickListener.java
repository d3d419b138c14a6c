package unnamed;

import android.view.View;

import app.dialog.TimePickerDialogHelper;
import hu.selronia.haylou.hello.ui.dnd.DndEditFragment;
import hu.selronia.tibowa.db.DndEntity;

/**
 * The schedule editor's start time button: the time picker (request 1, which the editor's
 * onActivityResult reads) opens at the entity's start time, titled as the field.
 */
public final class DndStartTimeClickListener implements View.OnClickListener {
    private final DndEditFragment fragment;

    public DndStartTimeClickListener(DndEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DndEntity entity = (DndEntity) fragment.viewModel.entityData.getValue();
        if (entity == null) {
            return;
        }
        TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 1,
                fragment.binding.startTimeInputLayout.getHint().toString(), entity.getTimeStart(), false);
    }
}
