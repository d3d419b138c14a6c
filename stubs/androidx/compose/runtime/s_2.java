/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

import java.util.ArrayList;

/** A group of the composition's source information: its children (anchors and nested groups), null when it has none. */
public final class s_2 {
    public ArrayList<Object> throws_;
}
