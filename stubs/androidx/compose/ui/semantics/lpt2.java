/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.semantics;

import java.util.concurrent.atomic.AtomicInteger;

/** The semantics ids given out so far. */
public final class lpt2 {
    public static final AtomicInteger throws_ = new AtomicInteger();

    private lpt2() {
    }
}
