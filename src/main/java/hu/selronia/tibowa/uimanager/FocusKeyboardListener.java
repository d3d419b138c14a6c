package hu.selronia.tibowa.uimanager;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * A {@link View.OnFocusChangeListener} that attaches a
 * {@link ViewTreeObserver.OnGlobalLayoutListener} while the view has focus and removes it otherwise.
 */
public final class FocusKeyboardListener implements View.OnFocusChangeListener {

    public final EditText editText;
    public final KeyboardVisibilityListener layoutListener;

    public FocusKeyboardListener(KeyboardVisibilityListener layoutListener, EditText editText) {
        this.layoutListener = layoutListener;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(@NonNull View view, boolean hasFocus) {
        // Checks the EditText's observer as well as the focused view's. If the EditText's observer
        // is dead, nothing is added or removed.
        if (!editText.getViewTreeObserver().isAlive()) {
            // The EditText's tree observer is no longer alive, so ignore it.
            return;
        }
        // Fetched fresh because a view's ViewTreeObserver can be replaced when it is attached, so
        // a stored one may be dead.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // layoutListener runs on global layouts only while this view holds focus.
            if (hasFocus) {
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            } else {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            }
        }
    }
}
