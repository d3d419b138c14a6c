/*
 * TextWatcher shared by two screens and chosen by kind. Kind 0 saves a purchase field's full text
 * to the fragment's shared preferences after each edit. Any other kind passes the text to the
 * filter held in the c field of a com2_2 target. Only afterTextChanged acts; the before and during
 * callbacks are empty.
 */
package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;

import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

public final class PurchaseTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public PurchaseTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onCompositionIgnored(int composingChars, int newStateChecked, int totalChars, CharSequence what) {
    }

    private final void onSelectionIgnored(int toggleWith, int newStateChecked, int totalChars, CharSequence what) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
                // commit runs synchronously on every keystroke and overwrites the DECODED_PRIMARY
                // value, the same key EditorActionListener writes, so the latest edit wins.
                purchaseFragment.getSharedPrefs().edit().putString(PurchaseFragment.DECODED_PRIMARY, editable.toString()).commit();
                return;
            default:
                ((com.appodeal.ads.utils.debug.com2_2) this.target).c.filter(editable.toString());
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }
}
