// Stand-in for the data-binding adapters' text watcher (TextViewBindingAdapter's, under its machine-made
// name), as ViewUtils2.bindTextWatcher uses it: when the text changes it tells the text-changed
// listener, then the two-way binding's attribute listener.
package com8;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class h0_2 implements TextWatcher {
    private final InverseBindingListener textChanged;
    private final InverseBindingListener attrChanged;

    public h0_2(InverseBindingListener textChanged, InverseBindingListener attrChanged) {
        this.textChanged = textChanged;
        this.attrChanged = attrChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textChanged != null) {
            textChanged.onChange();
        }
        if (attrChanged != null) {
            attrChanged.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
