/* Stand-in for a bundled Compose UI internal (machine-made name); called members only.
 * A modifier element's inspector information: the function that describes it, kept as given. */
package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function1;

public class o3 {
    public final Function1 info;

    public o3(Function1 info) {
        this.info = info;
    }
}
