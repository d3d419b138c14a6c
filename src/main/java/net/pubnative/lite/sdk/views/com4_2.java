package net.pubnative.lite.sdk.views;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import telvorio.IconEditorDialog;
import telvorio.IconListEditorDialog;
import telvorio.IconPickerDialog;
import telvorio.TelvoRioDialog;
import telvorio.TextListEditorDialog;
import telvorio.ValueListFragment;

/**
 * One Runnable for several posted tasks; the kind picks the task and what target must be.
 * Kind 5, 7, 8, 9, 10: scroll an editor sheet's list to its selected row. Kind 6: close a confirmed
 * editor sheet, sliding it away when it is hideable.
 */
public final class com4_2 implements Runnable {
    public final Object target;
    public final int kind;

    public com4_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                IconPickerDialog dialog = (IconPickerDialog) target;
                if (dialog.adapter != null) scrollTo(dialog.recyclerView, dialog.adapter.selectedPosition);
                break;
            }
            case 6: {
                TelvoRioDialog dialog = (TelvoRioDialog) target;
                if (dialog.behavior == null) break;
                if (dialog.behavior.isHideable()) {
                    dialog.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else if (dialog.getDialog() != null) {
                    dialog.getDialog().cancel();
                }
                break;
            }
            case 7: {
                IconEditorDialog dialog = (IconEditorDialog) target;
                if (dialog.adapter != null) scrollTo(dialog.recyclerView, dialog.adapter.selectedIndex);
                break;
            }
            case 8: {
                TextListEditorDialog dialog = (TextListEditorDialog) target;
                if (dialog.adapter != null) scrollTo(dialog.recyclerView, dialog.adapter.selectedIndex);
                break;
            }
            case 9: {
                IconListEditorDialog dialog = (IconListEditorDialog) target;
                if (dialog.adapter != null) scrollTo(dialog.recyclerView, dialog.adapter.selectedIndex);
                break;
            }
            case 10: {
                ValueListFragment dialog = (ValueListFragment) target;
                if (dialog.adapter != null) scrollTo(dialog.recyclerView, dialog.adapter.selectedPosition);
                break;
            }
            default:
                throw new UnsupportedOperationException("com4_2 kind " + kind);
        }
    }

    private static void scrollTo(RecyclerView recyclerView, int position) {
        if (recyclerView != null) recyclerView.smoothScrollToPosition(position);
    }
}
