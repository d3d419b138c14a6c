/*
 * Reacts to bottom-sheet state changes for a TelvoRioDialog held through a weak reference. Once
 * the reference is unset or the dialog has been collected, state changes are ignored.
 */
package telvorio;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Weak, so this callback does not keep the dialog alive. While it is null, every state change
     * is ignored.
     */
    public WeakReference dialogRef;

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if( dialogRef != null ) {
            TelvoRioDialog dialog = (TelvoRioDialog) dialogRef.get();
            if( dialog != null ) {
                switch( newState ) {
                    // Hiding the sheet cancels the dialog only when cancelOnDismiss is set and the
                    // underlying Dialog exists.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        if( dialog.cancelOnDismiss ) {
                            Dialog d = dialog.getDialog();
                            if (d != null) {
                                d.cancel();
                            }
                        }
                        break;
                    // A drag on a sheet that is not hideable sets the state back to expanded. A
                    // hideable sheet is left to drag normally.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        if( !dialog.behavior.isHideable() ) {
                            dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        //noop
    }
}
