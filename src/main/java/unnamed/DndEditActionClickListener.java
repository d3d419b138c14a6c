package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.dnd.DndEditFragment;

/** The DND editor's action button: save, as the menu's save item does. */
public final class DndEditActionClickListener implements View.OnClickListener {
    private final DndEditFragment fragment;

    public DndEditActionClickListener(DndEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onActionClick();
    }
}
