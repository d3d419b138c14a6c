/*
 * Shows a warning confirmation dialog for a target fragment and reports the user's choice through
 * the target's onActivityResult under request code 103. newInstance stores the request code and a
 * finish-activity flag in the arguments and sets the target fragment. showDialog adds the dialog
 * under the class's simple name, which isNotShown looks up so callers can avoid showing a second
 * copy. The negative button cancels the dialog and sends result code 0, or finishes the activity
 * if the flag is set. A dismissal that was not a cancel, such as after the positive button, sends
 * -1.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import hu.selronia.haylou.hello.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class ConfirmDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnClickListener {
    /**
     * Set by onCancel so that onDismiss, which runs after it, does not also send the -1 result for
     * a cancelled dialog.
     */
    public boolean cancelled = false;

    /**
     * True when no fragment is registered under the tag that showDialog uses.
     */
    public static boolean isNotShown(FragmentManager manager) {
        return manager.findFragmentByTag(ConfirmDialogFragment.class.getSimpleName()) == null;
    }

    /**
     * The same code, 103, goes into the arguments and into setTargetFragment, and onClick and
     * onDismiss read it back from the arguments.
     */
    public static ConfirmDialogFragment newInstance(Fragment fragment) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hu.selronia.tibowa.action.REQUEST_CODE", 103);
        bundle.putBoolean("hu.selronia.tibowa.extra.ARGUMENT_FINISH_ACTIVITY", false);
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.setTargetFragment(fragment, 103);
        return confirmDialogFragment;
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        this.cancelled = true;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -2 is DialogInterface.BUTTON_NEGATIVE. The positive button needs no branch: an alert
        // dialog dismisses itself after any button, and onDismiss then reports -1.
        if (i == -2) {
            // cancel() fires onCancel, which sets cancelled before the dismiss that follows, so
            // onDismiss sends nothing more.
            dialogInterface.cancel();
            if (getArguments() != null) {
                // When the flag is set, the hosting activity finishes instead of the target being
                // told. newInstance always stores false.
                if (getArguments().getBoolean("hu.selronia.tibowa.extra.ARGUMENT_FINISH_ACTIVITY", false)) {
                    getActivity().finish();
                } else if (getTargetFragment() != null) {
                    // Result code 0 is Activity.RESULT_CANCELED.
                    getTargetFragment().onActivityResult(getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE"), 0, null);
                }
            }
        }
    }

    @Override // androidx.appcompat.app.AppCompatDialogFragment, androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        MaterialAlertDialogBuilder iconAttribute = new MaterialAlertDialogBuilder(getContext()).setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_twotone_warning_24));
        iconAttribute.setTitle(android.R.string.dialog_alert_title);
        iconAttribute.setMessage(getString(R.string.saving_new_widget_message));
        iconAttribute.setNegativeButton(R.string._continue, this);
        iconAttribute.setPositiveButton(R.string.wizard_cancel, this);
        Dialog create = iconAttribute.create();
        // Touches outside the dialog do not close it, but the back key still cancels it because
        // the fragment stays cancelable.
        create.setCanceledOnTouchOutside(false);
        setCancelable(true);
        return create;
    }

    @Override // androidx.fragment.app.Fragment, androidx.fragment.app.DialogFragment
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        // The fragment is the dialog's dismiss and cancel listener. Clearing both before
        // super.onDestroyView means tearing the dialog down does not call back into onDismiss or
        // onCancel.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.setOnCancelListener(null);
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // -1 is Activity.RESULT_OK. It is sent only when the dialog closed without being
        // cancelled.
        if (!this.cancelled && getTargetFragment() != null && getArguments() != null) {
            getTargetFragment().onActivityResult(getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE"), -1, null);
        }
    }

    public final void showDialog(FragmentManager manager) {
        super.show(manager, ConfirmDialogFragment.class.getSimpleName());
    }
}
