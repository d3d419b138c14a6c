/*
 * Shows an info alert with a message supplied by the caller and tells the target fragment how it
 * closed. onCreateDialog reads the request code and the message text from the arguments. The
 * negative button cancels the dialog, which sets the cancelled flag. onDismiss then sends result
 * code 0 if cancelled or -1 otherwise, each time with the ARGUMENT_UNIQUE_ID value placed in the
 * Intent.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import hu.selronia.haylou.hello.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class MessageDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnClickListener {
    /**
     * Read from the arguments in onCreateDialog. It stays 0 when there are no arguments.
     */
    public int requestCode;
    public boolean cancelled = false;

    /**
     * The tag is the class's simple name.
     */
    public final void showDialog(FragmentManager manager) {
        super.show(manager, MessageDialogFragment.class.getSimpleName());
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Set during the cancel, before the dismiss that follows, so onDismiss can choose between
        // result codes 0 and -1.
        this.cancelled = true;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the negative button (-2) acts here. OK just lets the dialog dismiss itself, which
        // reports -1.
        if (i != -2) {
            return;
        }
        dialogInterface.cancel();
    }

    @Override // androidx.appcompat.app.AppCompatDialogFragment, androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        if (getArguments() != null) {
            this.requestCode = getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE");
        }
        MaterialAlertDialogBuilder iconAttribute = new MaterialAlertDialogBuilder(getContext()).setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_twotone_info_24));
        iconAttribute.setTitle(android.R.string.dialog_alert_title);
        // This line requires the arguments to be present, with the message under ARGUMENT_TEXT.
        iconAttribute.setMessage(getArguments().getCharSequence("hu.selronia.tibowa.extra.ARGUMENT_TEXT"));
        iconAttribute.setNegativeButton(android.R.string.cancel, this);
        iconAttribute.setPositiveButton(android.R.string.ok, this);
        Dialog create = iconAttribute.create();
        // Outside touches do not close the dialog, but back still cancels it.
        create.setCanceledOnTouchOutside(false);
        setCancelable(true);
        return create;
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Intent intent = new Intent();
        // The id given in the arguments is returned in the result Intent, so the target can match
        // the result to what it asked for.
        intent.putExtra("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID", getArguments().getSerializable("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID"));
        if (!this.cancelled) {
            getTargetFragment().onActivityResult(this.requestCode, -1, intent);
        } else {
            getTargetFragment().onActivityResult(this.requestCode, 0, intent);
        }
    }
}
