/*
 * A window-insets listener that pads its view by the insets of the stored type mask through
 * ViewUtils2.applyInsets, then returns the insets unchanged and unconsumed.
 */
package io.bidmachine.util;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final int insetTypes;
    
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ViewUtils2.applyInsets(this.insetTypes, v, insets);
        return insets;
    }
    
    public InsetsApplier(int insetTypes) {
        this.insetTypes = insetTypes;
    }
}
