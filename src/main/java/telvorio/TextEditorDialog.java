/*
 * Bottom-sheet editor for a single text value. newInstance stores the request code, id, title,
 * hint and initial text in the arguments, marks the field required and sets the input type to -1.
 * setupContent applies these arguments to the input views, and getResultValue returns the current
 * text. canCollapse blocks closing while a required field is empty and shows an error. Pressing
 * Done on the keyboard calls confirmSelection.
 */
package telvorio;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.haylou.hello.R;

import java.io.Serializable;

public final class TextEditorDialog extends TelvoRioDialog implements TextView.OnEditorActionListener {
    public TextInputLayout inputLayout;
    public TextInputEditText inputField;

    public static TextEditorDialog newInstance(Fragment fragment, int requestCode, Serializable uniqueId, String title, String textHint, String textValue) {
        TextEditorDialog dialog = new TextEditorDialog();
        Bundle args = new Bundle();
        args.putInt("com.example.watchapp.action.REQUEST_CODE", requestCode);
        args.putSerializable("com.example.watchapp.extra.ARGUMENT_BOTTOM_UNIQUE_ID", uniqueId);
        args.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
        args.putString("com.example.watchapp.extra.ARGUMENT_TEXT_HINT", textHint);
        args.putCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT_TEXT", textValue);
        // Required is always true from this factory, so canCollapse rejects empty text. An input
        // type of -1 tells setupContent to keep the layout's own input type.
        args.putBoolean("com.example.watchapp.extra.ARGUMENT_TEXT_REQUIRED", true);
        args.putInt("com.example.watchapp.extra.INPUT_TYPE", -1);
        dialog.setArguments(args);
        dialog.setTargetFragment(fragment, requestCode);
        return dialog;
    }

    @Override
    public final void scrollToSelected() {
        // no custom logic here
    }

    @Override
    public final boolean canCollapse() {
        // Only an empty string counts as missing, so text made of spaces passes. On failure, the
        // layout shows the required-field error and the sheet stays open.
        if( getArguments().getBoolean("com.example.watchapp.extra.ARGUMENT_TEXT_REQUIRED") && getResultValue().isEmpty() ) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(getString(R.string.error_field_required));
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(View v) {
        switch( v.getId() ) {

        }
        super.onClick(v);
    }

    @Override
    public final void onDestroy() {
        inputLayout   = null;
        inputField   = null;
        super.onDestroy();
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch( v.getId() ) {
            case R.id.input:
                // Only IME_ACTION_DONE from the input field confirms. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if( EditorInfo.IME_ACTION_DONE == actionId ) {
                    confirmSelection();
                }
                break;
        }
        return false;
    }

    @Override
    public final void setupContent() {
        inputLayout = contentView.findViewById(R.id.txWrapper);
        inputField  = contentView.findViewById(R.id.input);
        // The hint is set only when one was supplied, so a null hint keeps the layout's own hint.
        if( getArguments().getString("com.example.watchapp.extra.ARGUMENT_TEXT_HINT") != null ) {
            inputLayout.setHint(getArguments().getString("com.example.watchapp.extra.ARGUMENT_TEXT_HINT"));
        }
        inputField.setText(getArguments().getCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT_TEXT"));
        // The field takes focus as soon as the content is set up.
        inputField.requestFocus();
        inputField.setOnEditorActionListener(this);
        // An input type is applied only when it differs from -1.
        if( getArguments().getInt("com.example.watchapp.extra.INPUT_TYPE") != -1 ) {
            inputField.setInputType(getArguments().getInt("com.example.watchapp.extra.INPUT_TYPE"));
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.bottom_editor_text;
    }

    @Override
    public final String getResultValue() {
        return inputField.getText().toString();
    }
}
