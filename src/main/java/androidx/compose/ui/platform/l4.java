package androidx.compose.ui.platform;

import android.view.View;
import android.widget.EditText;

import hu.selronia.tibowa.uimanager.KeyboardVisibilityListener;

/**
 * The focus helper's attach listener (ImageDecodeHelper.bindFocusLifecycle): once the edit text
 * leaves the window, the keyboard listener its focus added is taken off the view tree.
 */
public final class l4 implements View.OnAttachStateChangeListener {
    public final KeyboardVisibilityListener listener;
    public final EditText editText;

    public l4(KeyboardVisibilityListener listener, EditText editText) {
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (editText.getViewTreeObserver().isAlive()) {
            editText.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
