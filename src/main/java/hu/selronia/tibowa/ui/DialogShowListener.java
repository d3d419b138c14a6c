/*
 * Reacts when a dialog first becomes visible. Kind 0 creates and starts a DialogCountdownTimer on
 * the RewardedAdDialogFragment, so the countdown begins only once the dialog is on screen. Any
 * other kind scrolls the TelvoRioDialog to its selected entry. Each kind casts the owner, so the
 * owner type must match the kind.
 */
package hu.selronia.tibowa.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialogFragment;

import telvorio.TelvoRioDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AppCompatDialogFragment owner;
    public final int kind;

    public DialogShowListener(AppCompatDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0 -> {
                RewardedAdDialogFragment dialogFragment = (RewardedAdDialogFragment) owner;
                dialogFragment.timer = new DialogCountdownTimer(dialogFragment);
                dialogFragment.timer.start();
            }
            default -> {
                TelvoRioDialog editorDialog = (TelvoRioDialog) owner;
                // The dialog must be a BottomSheetDialog or this cast throws ClassCastException,
                // even though the value is not used afterwards.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                editorDialog.scrollToSelected();
            }
        }

    }
}
