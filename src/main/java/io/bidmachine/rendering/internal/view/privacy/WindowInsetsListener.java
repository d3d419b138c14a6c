/*
 * Forwards a view's window insets to PrivacyView.applyInsets, together with the given PrivacyView
 * and the flags chosen at construction.
 */
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final PrivacyView controller;
    public final int insetsFlags;

    public WindowInsetsListener(PrivacyView controller,
            int insetsFlags) {
        this.controller = controller;
        this.insetsFlags = insetsFlags;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        PrivacyView.applyInsets(this.controller,
                this.insetsFlags,
                view,
                insets);
        // The insets are handed back unchanged, so this listener consumes none of them.
        return insets;
    }
}
