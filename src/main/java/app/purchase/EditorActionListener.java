/*
 * Handles the keyboard action on a purchase-screen text field. On the done action it hides the
 * soft keyboard and saves the field's text to shared preferences.
 */
package app.purchase;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PurchaseFragment fragment;

    public EditorActionListener(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; for any other action it returns false, so the default
        // handling still runs.
        if (6 != actionId) {
            return false;
        }
        PurchaseFragment purchaseFragment = this.fragment;
        ((InputMethodManager) purchaseFragment.requireActivity().getSystemService("input_method")).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        // commit writes synchronously under the DECODED_PRIMARY key, the same key
        // PurchaseTextWatcher writes on each edit.
        purchaseFragment.getSharedPrefs().edit().putString(PurchaseFragment.DECODED_PRIMARY, textView.getText().toString()).commit();
        // Returning true marks the action as consumed.
        return true;
    }
}
