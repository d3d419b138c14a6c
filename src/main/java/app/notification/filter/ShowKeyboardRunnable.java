/*
 * Focuses one of the contact filter fragment's two text inputs, chosen by kind (0 the contains
 * input, any other value the not-contains input). It then asks the input method to show the soft
 * keyboard for that input.
 */
package app.notification.filter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final int kind;
    public final ContactFilterFragment fragment;

    public ShowKeyboardRunnable(ContactFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void run() {
        switch (kind) {
            case 0:
                // The keyboard is requested only when focus was actually taken and the fragment
                // still has an activity to get the service from; SHOW_IMPLICIT lets the system
                // decline.
                if (fragment.containsInput.requestFocus() && fragment.getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(fragment.containsInput, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            default:
                if (fragment.notContainsInput.requestFocus() && fragment.getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(fragment.notContainsInput, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
        }
    }
}
