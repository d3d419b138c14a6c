/*
 * Checks the IME inset on each global layout pass of the tree it is registered on. The lifecycle
 * and EditText are held weakly, so once either is collected the callback does nothing.
 */
package hu.selronia.tibowa.uimanager;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

/**
 * Clears the focus of the watched EditText when the soft keyboard gets hidden
 * while the lifecycle is at least resumed.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public WeakReference<Lifecycle> lifecycleOwnerRef;
    public WeakReference<EditText> editTextRef;
    /**
     * Keyboard state seen at the last resumed layout pass. It starts false, so a keyboard already
     * open when listening begins is only recorded on the first pass and does not clear focus.
     */
    public boolean wasKeyboardVisible;

    @Override
    public final void onGlobalLayout() {
        if (lifecycleOwnerRef!=null && lifecycleOwnerRef.get()!=null) {
            final Lifecycle ownerCurrent = lifecycleOwnerRef.get();
            final EditText viewCurrent = editTextRef.get();
            // Passes while not resumed are skipped without updating wasKeyboardVisible. A keyboard
            // closed while in the background therefore clears focus on the first resumed pass.
            if (viewCurrent != null && ownerCurrent.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(viewCurrent);
                if (insets != null) {
                    final boolean isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
                    if (wasKeyboardVisible && !isKeyboardVisible) {
                        wasKeyboardVisible=isKeyboardVisible;
                        viewCurrent.clearFocus();
                    } else if (!wasKeyboardVisible && isKeyboardVisible) {
                        wasKeyboardVisible=isKeyboardVisible;
                    }
                }
            }
        }
    }
}
