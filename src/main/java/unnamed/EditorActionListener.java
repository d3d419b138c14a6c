package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's line separator input: what is typed becomes the line separator when done. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final TextFragment fragment;

    public EditorActionListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.viewModel != null) {
            fragment.viewModel.toValue.setValue(view.getText().toString());
        }
        return false;
    }
}
