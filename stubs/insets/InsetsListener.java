/* Stand-in for a UI library's window insets consumer: the insets last handed to it, applied on request. */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;

public class InsetsListener {
    public Insets insets = Insets.NONE;
    public Insets baseInsets = Insets.NONE;
    public View view;

    public void applyInsets() {
        if (view != null) {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
