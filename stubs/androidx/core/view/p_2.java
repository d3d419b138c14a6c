/* Stand-in for a bundled androidx.core internal (machine-made name); called members only. */
package androidx.core.view;

import android.view.View;

public final class p_2 {
    private p_2() {
    }

    /** Asks for the window insets to be applied again. */
    public static void extends_(View view) {
        view.requestApplyInsets();
    }
}
