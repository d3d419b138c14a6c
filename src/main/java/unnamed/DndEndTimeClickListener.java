package unnamed;

import android.view.View;

import app.dialog.TimePickerDialogHelper;
import hu.selronia.haylou.hello.ui.dnd.DndEditFragment;
import hu.selronia.tibowa.db.DndEntity;

/**
 * The schedule editor's end time button: the time picker (request 2, which the editor's
 * onActivityResult reads) opens at the entity's end time, titled as the field.
 */
public final class DndEndTimeClickListener implements View.OnClickListener {
    private final DndEditFragment fragment;

    public DndEndTimeClickListener(DndEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DndEntity entity = (DndEntity) fragment.viewModel.entityData.getValue();
        if (entity == null) {
            return;
        }
        TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 2,
                fragment.binding.endTimeInputLayout.getHint().toString(), entity.getTimeEnd(), false);
    }
}
