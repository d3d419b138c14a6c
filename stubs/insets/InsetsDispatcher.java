/* Stand-in for a UI library's window insets holder: the current insets and the listeners told of changes. */
package insets;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

public final class InsetsDispatcher {
    public final ArrayList listeners = new ArrayList();
    public Insets insets = Insets.NONE;
    public Insets baseInsets = Insets.NONE;
}
