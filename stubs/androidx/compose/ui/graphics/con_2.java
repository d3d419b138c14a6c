/* Stand-in for a bundled Compose UI graphics internal (machine-made name); called members only.
 * A colour filter holding the platform filter it stands for. */
package androidx.compose.ui.graphics;

import android.graphics.ColorFilter;

public class con_2 {
    public final ColorFilter throws_;

    public con_2(ColorFilter filter) {
        this.throws_ = filter;
    }
}
