package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.MessageDialogFragment;
import hu.selronia.haylou.hello.R;

/**
 * The schedule editor's unsaved-changes question, shown with the program's message dialog
 * (MessageDialogFragment): OK keeps the editor open, Cancel (or back) answers RESULT_CANCELED under
 * the request code, which the editor takes as leaving without saving.
 */
public final class TimePickerDialogs {
    private TimePickerDialogs() {
    }

    /** Whether no message dialog is showing yet. */
    public static boolean canShow(FragmentManager manager) {
        return manager.findFragmentByTag(MessageDialogFragment.class.getSimpleName()) == null;
    }

    /** The question for target under requestCode; uniqueId says whether the dialog carries the target's id. */
    public static MessageDialogFragment create(Fragment target, int requestCode, boolean uniqueId) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("hu.selronia.tibowa.action.REQUEST_CODE", requestCode);
        arguments.putCharSequence("hu.selronia.tibowa.extra.ARGUMENT_TEXT", target.getString(R.string.message_unsaved_changes));
        arguments.putSerializable("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID", uniqueId ? target.getId() : null);
        dialog.setArguments(arguments);
        dialog.setTargetFragment(target, requestCode);
        return dialog;
    }
}
