/*
 * Two-field text entry dialog. setupContent fills the hints and starting texts from the arguments,
 * focuses the first field and listens for the keyboard action on the second. canCollapse blocks
 * closing while a required field is empty. getResultValue joins both texts with a "|@|" separator.
 * A Done action on the second field confirms the dialog, and onDestroy drops all view references.
 */
package telvorio;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.haylou.hello.R;

@SuppressWarnings("unused")
public final class TextInputFragment extends TelvoRioDialog
        implements
        TextView.OnEditorActionListener {

    public TextInputEditText firstInput;
    public TextInputEditText secondInput;
    public TextInputLayout firstLayout;
    public TextInputLayout secondLayout;

    public TextInputFragment() {
    }

    @Override
    public void onClick(View view) {
        view.getId();
        super.onClick(view);
    }

    /**
     * To prevent setting the value,
     * when there are errors.
     */
    @Override
    public boolean canCollapse() {
        // Validation runs only when the required flag is set; if the key is missing it reads as
        // false, so any input is accepted.
        if (getArguments().getBoolean("com.example.watchapp.extra.ARGUMENT_TEXT_REQUIRED")) {
            // Clears old errors first so that a field the user has since filled no longer shows
            // one.
            firstLayout.setErrorEnabled(false);
            secondLayout.setErrorEnabled(false);
            // The first field is checked first, so only one error shows at a time; text made only
            // of spaces counts as filled.
            if (firstInput.getText().toString().isEmpty()) {
                firstLayout.setErrorEnabled(true);
                firstLayout.setError(getString(R.string.error_invalid_value));
                return false;
            } else if (secondInput.getText().toString().isEmpty()) {
                secondLayout.setErrorEnabled(true);
                secondLayout.setError(getString(R.string.error_invalid_value));
                return false;
            }
        }
        return true;
    }

    @Override
    public void scrollToSelected() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bottom_editor_text2;
    }

    @Override
    public String getResultValue() {
        // "a" and "b" give "a|@|b"; a separator typed inside either text is not escaped.
        return firstInput.getText().toString() + "|@|" + secondInput.getText().toString();
    }

    @Override
    public void onDestroy() {
        firstLayout = null;
        firstInput = null;
        secondLayout = null;
        secondInput = null;
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the Done action from the second field confirms; returning false leaves the event to
        // the default editor handling.
        if ((EditorInfo.IME_ACTION_DONE == actionId)
                &&
                (R.id.secondValueInput == view.getId())) {
            confirmSelection();
        }
        return false;
    }

    @Override
    public void setupContent() {
        firstLayout = contentView.findViewById(R.id.editTitle);
        CharSequence hint = getArguments().getCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT_HINT");
        firstLayout.setHint(hint);
        firstInput = contentView.findViewById(R.id.firstValueInput);
        firstInput.setText(getArguments().getCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT_TEXT"));
        // Focus starts on the first field, while only the second one has the action listener set
        // below.
        firstInput.requestFocus();
        secondLayout = contentView.findViewById(R.id.editTitle2);
        hint = getArguments().getCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT2_HINT");
        secondLayout.setHint(hint);
        secondInput = contentView.findViewById(R.id.secondValueInput);
        secondInput.setText(getArguments().getCharSequence("com.example.watchapp.extra.ARGUMENT_TEXT2_TEXT"));
        secondInput.setOnEditorActionListener(this);
    }
}
