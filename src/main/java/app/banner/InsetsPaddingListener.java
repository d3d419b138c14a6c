/*
 * Pads a view by the window insets of the types given at construction, for example system bars
 * plus display cutout.
 */
package app.banner;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import insets.InsetsValues;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int insetsType;

    public InsetsPaddingListener(int type) {
        this.insetsType = type;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Insets typeInsets = insets.getInsets(insetsType);

        v.setPadding(
                InsetsValues.getLeft(typeInsets),
                InsetsValues.getTop(typeInsets),
                InsetsValues.getRight(typeInsets),
                InsetsValues.getBottom(typeInsets)
        );

        // The insets are returned without being consumed, so child views still receive them.
        return insets;
    }
}
