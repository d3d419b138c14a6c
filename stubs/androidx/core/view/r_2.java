/* Stand-in for a bundled androidx core internal (machine-made name); called members only. */
package androidx.core.view;

import android.view.View;

public class r_2 {
    /** Gives the view its shared-element transition name. */
    public static void protected_(View view, String transitionName) {
        ViewCompat.setTransitionName(view, transitionName);
    }
}
