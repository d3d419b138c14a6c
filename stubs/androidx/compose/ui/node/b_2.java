/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

import androidx.compose.runtime.collection.com5_2;
import androidx.compose.ui.nul;

public final class b_2 {
    private b_2() {
    }

    /** The coordinates a node of the kind is placed by: here, the node itself. */
    public static Object implements_(Object node, int kind) {
        return node;
    }

    /** Takes the last node off the stack; null when there is none. */
    public static nul super_(com5_2 stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        return (nul) stack.private__2(stack.c - 1);
    }
}
