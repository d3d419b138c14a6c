package com.startapp.sdk.internal;

import app.common.ColorPickerDialog;
import app.common.ThemeAdapter;
import app.common.ThemeDialogFragment;

/**
 * One Runnable for several posted tasks; the kind picks the task and what target must be.
 * Kind 14: scroll the colour picker's list to its selected colour. Kind 15: scroll the theme
 * picker's list to its selected theme.
 */
public final class com7 implements Runnable {
    public final Object target;
    public final int kind;

    public com7(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                if (dialog.recyclerView != null && dialog.colorAdapter != null)
                    dialog.recyclerView.smoothScrollToPosition(dialog.colorAdapter.selectedPosition);
                break;
            }
            case 15: {
                ThemeDialogFragment dialog = (ThemeDialogFragment) target;
                if (dialog.recyclerView != null && dialog.recyclerView.getAdapter() != null)
                    dialog.recyclerView.smoothScrollToPosition(((ThemeAdapter) dialog.recyclerView.getAdapter()).selectedPosition);
                break;
            }
            default:
                throw new UnsupportedOperationException("com7 kind " + kind);
        }
    }
}
